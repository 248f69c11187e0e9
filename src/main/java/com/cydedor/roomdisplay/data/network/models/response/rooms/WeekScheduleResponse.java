/*
 * Envelope carrying a list of WeekSchedule entries under data; getData returns null until the list
 * is set.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import java.util.List;

public class WeekScheduleResponse {
    private List<WeekSchedule> data;

    public List<WeekSchedule> getData() {
        return data;
    }

    public void setData(List<WeekSchedule> data) {
        this.data = data;
    }
}
