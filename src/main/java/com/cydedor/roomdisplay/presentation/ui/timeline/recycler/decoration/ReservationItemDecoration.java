/*
 * Paints reservations as bottom-aligned cards over a horizontal timeline of hour columns. The
 * update methods store reservations and the flattened reserved slots of connected reservations,
 * skip lists whose diff ids match, and otherwise post a decoration invalidation. Each onDrawOver
 * pass maps start and end times to x positions from the timezone, the unit list, the fixed column
 * width and the scroll offset. It then draws one card bitmap per visible entry, inflating and
 * rendering a layout on a cache miss. setTimezone and setTimelineUnitList must be called before
 * anything can be placed.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline.recycler.decoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.data.network.models.response.reservation.PlatformTimezone;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ReservedSlot;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.DiffReservation;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class ReservationItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    /**
     * Pixel width of one hour column; zero makes onDrawOver draw nothing.
     */
    private final int itemWidth;
    private PlatformTimezone timezone;
    private List<Reservation> reservations = new ArrayList<>();
    private List<ReservedSlot> connectedReservations = new ArrayList<>();
    private List<TimelineUnit> timelineUnitList = new ArrayList<>();
    /**
     * Returned by getTimeSlotIndex and calculatePosition when a time cannot be placed.
     */
    private final int INVALID_RESERVATION_TIME = -1;
    /**
     * MINIMUM_HEIGHT, MINIMUM_WIDTH and LAST_RESREVATION_TRIM_SIZE are in dp and go through
     * dpToPx; RESERVATION_COLLISION_OFFSET is in pixels.
     */
    private final int MINIMUM_HEIGHT = 65;
    private final int MINIMUM_WIDTH = 10;
    private final int LAST_RESREVATION_TRIM_SIZE = 4;
    private final int RESERVATION_COLLISION_OFFSET = 1;
    /**
     * Card bitmaps by diff id, pruned after each draw to the ids drawn in that pass.
     */
    private final Map<Integer, Bitmap> bitmapCache = new HashMap<>();
    private final Set<Integer> activeReservationIds = new HashSet<>();
    private final RecyclerView recyclerView;

    public ReservationItemDecoration(int itemWidth, Context context, RecyclerView recyclerView) {
        this.itemWidth = itemWidth;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public void updateReservations(List<Reservation> newReservations) {
        if (areReservationsEqual(this.reservations, newReservations)) {
            return;
        }
        // Starts the avatar downloads now so the cache-only lookup in setupReservationView can
        // find them when cards are built.
        preloadAvatars(newReservations);
        this.reservations.clear();
        this.reservations.addAll(newReservations);
        // Invalidation is posted rather than done inline; during a layout or animation none is
        // queued, and the new list is used on whichever draw comes next.
        if (!recyclerView.isComputingLayout() && !recyclerView.isAnimating()) {
            recyclerView.post(recyclerView::invalidateItemDecorations);
        }
    }

    private boolean areReservationsEqual(List<Reservation> oldList, List<Reservation> newList) {
        // Equality is only size plus diffId at each index: [3, 5] and [5, 3] differ, while the
        // same ids with other times compare equal.
        if (oldList.size() != newList.size()) return false;
        return IntStream.range(0, oldList.size()).allMatch(i -> oldList.get(i).getDiffId() == newList.get(i).getDiffId());
    }

    private boolean areReseredSlotsEqual(List<ReservedSlot> oldList, List<ReservedSlot> newList) {
        if (oldList.size() != newList.size()) return false;
        return IntStream.range(0, oldList.size()).allMatch(i -> oldList.get(i).getDiffId() == newList.get(i).getDiffId());
    }

    private void preloadAvatars(List<Reservation> reservations) {
        reservations.forEach(reservation -> {
            // Only the first organizer's medium avatar is loaded; a reservation with no organizers
            // is skipped.
            if (!reservation.getOrganizers().isEmpty()) {
                String avatarUrl = reservation.getOrganizers().get(0).getAvatar().getMedium();
                Glide.with(context).asBitmap().load(avatarUrl).preload();
            }
        });
    }

    public void updateConnectedReservations(List<ConnectedReservation> newConnectedReservations) {
        // Slots from all connected reservations are flattened in order before comparing, so
        // equality is checked on slots, not on the reservations holding them.
        List<ReservedSlot> reservedSlots = new ArrayList<>();
        for (ConnectedReservation connectedReservation : newConnectedReservations) {
            reservedSlots.addAll(connectedReservation.getReservedSlots());
        }
        if (areReseredSlotsEqual(this.connectedReservations, reservedSlots)) {
            return;
        }
        this.connectedReservations.clear();
        this.connectedReservations.addAll(reservedSlots);
        if (!recyclerView.isComputingLayout() && !recyclerView.isAnimating()) {
            recyclerView.post(recyclerView::invalidateItemDecorations);
        }
    }

    /**
     * The first pass for a reservation builds its bitmap and draws it; later passes draw the
     * cached one.
     */
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Because && binds tighter than ||, this returns when both lists are empty or when
        // itemWidth is zero.
        if (reservations.isEmpty() && connectedReservations.isEmpty() || itemWidth == 0) return;
        List<DiffReservation> allReservations = new ArrayList<>();
        allReservations.addAll(reservations);
        allReservations.addAll(connectedReservations);
        activeReservationIds.clear();
        for (DiffReservation reservation : allReservations) {
            int start = calculatePosition(reservation.getStartTime(), parent, true);
            int end = calculatePosition(reservation.getEndTime(), parent, false);
            // An entry is drawn only when both times map to a slot and its start lies left of the
            // RecyclerView's right edge.
            if (start < parent.getWidth() && start != INVALID_RESERVATION_TIME && end != INVALID_RESERVATION_TIME) {
                activeReservationIds.add(reservation.getDiffId());
                Bitmap bitmap = bitmapCache.get(reservation.getDiffId());
                if (bitmap != null) {
                    // Cards sit with their bottom 6 dp above the RecyclerView's bottom edge.
                    canvas.drawBitmap(bitmap, start, parent.getHeight() - bitmap.getHeight() - dpToPx(6), null);
                } else {
                    // Width is end minus start in pixels; createReservationBitmap widens it to at
                    // least MINIMUM_WIDTH dp.
                    Bitmap itemBitmap = createReservationBitmap(parent, reservation, end - start);
                    canvas.drawBitmap(itemBitmap, start, parent.getHeight() - itemBitmap.getHeight() - dpToPx(6), null);
                }
            }
        }
        // Runs after the loop so bitmaps of entries not drawn in this pass are dropped.
        cleanupCache();
    }

    private void cleanupCache() {
        Iterator<Integer> iterator = bitmapCache.keySet().iterator();
        while (iterator.hasNext()) {
            int reservationId = iterator.next();
            if (!activeReservationIds.contains(reservationId)) {
                iterator.remove();
            }
        }
    }

    public void setTimelineUnitList(List<TimelineUnit> timelineUnitList) {
        this.timelineUnitList = timelineUnitList;
    }

    public void setTimezone(PlatformTimezone timezone) {
        this.timezone = timezone;
    }

    /**
     * Compares hours in the platform zone. Returns the index of the unit whose hour matches, 0 for
     * an hour earlier than the first unit's, 60 for an hour later than the last unit's, and
     * otherwise -1. It also returns -1 when the units or the timezone are missing.
     */
    private int getTimeSlotIndex(ZonedDateTime time) {
        if (timelineUnitList == null || timelineUnitList.isEmpty() || timezone == null) return INVALID_RESERVATION_TIME;
        for (int i = 0; i <= timelineUnitList.size() - 1; i++) {
            int targetTime = time.withZoneSameInstant(ZoneId.of(timezone.getIana())).getHour();
            int holderTime = timelineUnitList.get(i).getDisplayTime().withZoneSameInstant(ZoneId.of(timezone.getIana())).getHour();
            if (targetTime == holderTime) {
                return i;
            } else if (targetTime > holderTime && i == timelineUnitList.size() - 1) {
                // When itemWidth * 60 exceeds the horizontal scroll range, calculatePosition moves
                // the position to the end of the last unit.
                return TimelineUnit.getDisplayTimeLength();
            } else if (targetTime < holderTime && i == 0) {
                return i;
            }
        }
        return INVALID_RESERVATION_TIME;
    }

    private int getMinutesPixelOffset(ZonedDateTime time) {
        // Minute of the time as given, scaled to the column: itemWidth 120 and minute 30 give 60
        // px.
        return Math.round(time.getMinute() * ((float) itemWidth / TimelineUnit.getDisplayTimeLength()));
    }

    private int calculatePosition(ZonedDateTime time, RecyclerView view, boolean isStart) {
        int slotIndex = getTimeSlotIndex(time);
        int minutesOffset = getMinutesPixelOffset(time);
        // Starts move 1 px right and ends move 1 px left, so back-to-back bookings keep a gap of
        // about 2 px.
        if (isStart) {
            minutesOffset += RESERVATION_COLLISION_OFFSET;
        } else {
            minutesOffset -= RESERVATION_COLLISION_OFFSET;
        }
        // Example: itemWidth 120, slot 2, start minute 15 and scroll offset 100 give 240 + 30 + 1
        // - 100 = 171.
        int position = (itemWidth * slotIndex + minutesOffset) - view.computeHorizontalScrollOffset();

        // When the position exceeds the horizontal scroll range, it is rebuilt from the total
        // width of all units less 4 dp, plus the minute offset, minus the scroll offset.
        if (position > recyclerView.computeHorizontalScrollRange()) {
            position = (timelineUnitList.size() * itemWidth - dpToPx(LAST_RESREVATION_TRIM_SIZE)) + minutesOffset - view.computeHorizontalScrollOffset();
        }

        // Checked after the arithmetic, so an unplaced time comes back as -1 whatever the position
        // was.
        if (slotIndex == INVALID_RESERVATION_TIME) {
            return slotIndex;
        }

        return position;
    }

    /**
     * Caches the bitmap unless the avatar was hidden after a failed load; that one is drawn
     * without it, and rebuilt and retried next draw.
     */
    private Bitmap createReservationBitmap(ViewGroup parent, DiffReservation diffReservation, int width) {
        // Reservation entries use the full card layout; every other entry uses the connected-slot
        // layout.
        View itemView = LayoutInflater.from(context).inflate(diffReservation instanceof Reservation ? R.layout.item_cydedor_slot_reservation : R.layout.item_cydedor_connected_slot_reservation, parent, false);
        setupReservationView(itemView, diffReservation);
        AppCompatImageView imageView = itemView.findViewById(R.id.img_reservation);
        // The inflated view has not been laid out, so getHeight() is 0 and the height is always
        // MINIMUM_HEIGHT dp; the width is exact but no less than MINIMUM_WIDTH dp.
        itemView.measure(View.MeasureSpec.makeMeasureSpec(Math.max(dpToPx(MINIMUM_WIDTH), width), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(dpToPx(MINIMUM_HEIGHT), itemView.getHeight()), View.MeasureSpec.EXACTLY));
        // Laying out at the origin lets the whole view draw into a bitmap of exactly its measured
        // size.
        itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(itemView.getMeasuredWidth(), itemView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        itemView.draw(canvas);
        if (imageView == null || imageView.getVisibility() != View.GONE) {
            bitmapCache.put(diffReservation.getDiffId(), bitmap);
        }
        return bitmap;
    }

    private void setupReservationView(View itemView, DiffReservation diffReservation) {
        AppCompatTextView reservationTitle = itemView.findViewById(R.id.text_reservation);
        AppCompatTextView reservationTime = itemView.findViewById(R.id.text_reservation_time);
        AppCompatImageView reservationImage = itemView.findViewById(R.id.img_reservation);
        CardView viewCardImage = itemView.findViewById(R.id.card_img);
        // Times are shown in the platform zone; timezone is non-null here because placement
        // already needed it to find a slot.
        reservationTime.setText(DateTimeUtils.getDisplayTime(context, diffReservation.getStartTime().withZoneSameInstant(ZoneId.of(timezone.getIana()))) + " - " + DateTimeUtils.getDisplayTime(context, diffReservation.getEndTime().withZoneSameInstant(ZoneId.of(timezone.getIana()))));
        if (diffReservation instanceof Reservation reservation) {
            reservationTitle.setText(reservation.isPrivate() ? context.getString(R.string.private_meeting) : reservation.getTitle());

            if (!reservation.getOrganizers().isEmpty()) {
                // A blocking get limited to Glide's cache, so it never downloads; the avatar is
                // center-cropped and rounded with a 150 dp radius.
                try {
                    Bitmap avatarBitmap = Glide.with(context).asBitmap()
                            .transform(new CenterCrop(), new RoundedCorners(dpToPx(150)))
                            .load(reservation.getOrganizers().get(0).getAvatar().getMedium())
                            .onlyRetrieveFromCache(true)
                            .submit()
                            .get();
                    reservationImage.setImageBitmap(avatarBitmap);
                } catch (Exception ignored) {
                    // Any failure, including a cache miss, hides both the avatar and its card.
                    viewCardImage.setVisibility(View.GONE);
                    reservationImage.setVisibility(View.GONE);
                }
            } else {
                // Without organizers only the card is hidden and the image view stays visible, so
                // such a bitmap is still cached.
                viewCardImage.setVisibility(View.GONE);
            }
        } else {
            // Every non-Reservation entry gets the same fixed label.
            reservationTitle.setText("Reserved");
        }
    }

    private int dpToPx(int dp) {
        // Scales by display density and truncates: 6 dp at density 2.75 gives 16 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
