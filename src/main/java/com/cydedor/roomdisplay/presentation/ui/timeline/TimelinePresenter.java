/*
 * Turns a Room into the timeline its view shows. It steps from the room's opening to its closing
 * time in the room's timezone, wraps each step in a TimelineUnit, and pushes the list to the view,
 * then today's reservations and the connected reservations when they are present. Nothing is
 * pushed unless a view is attached, and setTimeslots always comes first, so the view holds its
 * slots before any reservations arrive.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

public class TimelinePresenter extends BasePresenter<TimelineView> {

    @Inject
    public TimelinePresenter() {
    }

    public void fetchTimeslotsList(Room room){
        if (isViewAttached()){
            getView().setTimeslots(generateTimelineUnitsListFromRoomOpenClose(room), room);
            // When either reservation list is null its update is skipped, and the view keeps
            // whatever it showed before.
            if (room.getTodaysReservations(room.getOpeningDateTimeWithRoomTimezone())!= null){
                getView().updateReservations(room.getTodaysReservations(room.getOpeningDateTimeWithRoomTimezone()));
            }
            if (room.getConnectedReservations() != null){
                getView().updateConnectedReservations(room.getConnectedReservations());
            }
        }
    }

    private List<TimelineUnit> generateTimelineUnitsListFromRoomOpenClose(Room room) {
        List<ZonedDateTime> dateTimeList = DateTimeUtils.getDateListWithStep(room.getOpeningDateTimeWithRoomTimezone(),
                room.getClosingDateTimeWithRoomTimezone(),
                TimelineUnit.getDisplayTimeLength(),
                false);
        List<TimelineUnit> timelineUnitList = new ArrayList<>();
        for (ZonedDateTime time : dateTimeList) {
            // Each unit also carries the room's time unit as an int, next to its start time.
            TimelineUnit timelineUnit = new TimelineUnit(time, room.getTimeunitInInt());
            timelineUnitList.add(timelineUnit);
        }
        return timelineUnitList;
    }
}
