/*
 * Renders one reservation as a list row. The constructor caches the context and two text views,
 * and bind fills them: either a fixed private-meeting label or the title, then a start and end
 * time converted to the given platform timezone.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.data.network.models.response.reservation.PlatformTimezone;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReservationItemViewHolder extends BaseViewHolder {

    private Context context;
    private AppCompatTextView textMeetingName;
    private AppCompatTextView textMeetingTimes;

    public ReservationItemViewHolder(View view) {
        super(view);

        context = view.getContext();
        textMeetingName = view.findViewById(R.id.text_reservation_name);
        textMeetingTimes = view.findViewById(R.id.text_reservation_time);
    }

    /**
     * The timezone must be non-null. Its IANA id feeds both conversions, so start and end show in
     * the same zone and are joined as start text, " - ", end text.
     */
    public void bind(Reservation reservation, PlatformTimezone timezone) {
        // Private reservations never expose their title; the string resource replaces it.
        if (reservation.isPrivate()) {
            textMeetingName.setText(R.string.private_meeting);
        } else {
            textMeetingName.setText(reservation.getTitle());
        }
        String time = String.format(
                "%s - %s",
                DateTimeUtils.getDisplayTime(context, reservation.getStartWithTimezone(timezone.getIana())),
                DateTimeUtils.getDisplayTime(context, reservation.getEndWithTimezone(timezone.getIana())));
        textMeetingTimes.setText(time);
    }
}
