/*
 * Contract for switching all LEDs to yellow, green or red.
 */
package com.cydedor.roomdisplay.data.repository;

public interface LedControlRepository {


    void AllYellowOn();

    void AllGreenOn();

    void AllRedOn();
}
