/*
 * Body of a room reservation call, filled through setters. Any field not set stays null.
 */
package com.cydedor.roomdisplay.data.network.models.request.room;

/**
 * Reserve body; from, to and currentDateTime are UTC timestamps.
 */
public class RoomReservationRequest {

    private String from;
    private String to;
    /**
     * persons is an Integer so it can stay null when no count is given. An int would default to 0.
     */
    private Integer persons;
    private String memberId;
    private String currentDateTime;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setPersons(Integer persons) {
        this.persons = persons;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }
}
