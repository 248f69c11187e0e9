/*
 * Holds one bookable room as received from the network and carries it between Android components
 * as a Parcel. It also answers time questions about the room against the current moment. The
 * Parcel constructor and writeToParcel must handle fields in the same order, and CREATOR rebuilds
 * instances through that constructor. The RoomAvailability methods scan the reservation lists
 * against now in the room's IANA zone, and getNextReservation builds on getNextMeetingDate. The
 * opening and closing methods build today's times from the current day of weekSchedule, falling
 * back to the flat hour and minute fields, and getTimeCloseDiff measures the minutes left until
 * that closing time.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.data.network.models.enums.TimeUnit;
import com.cydedor.roomdisplay.data.network.models.response.image.ImageItem;
import com.cydedor.roomdisplay.data.network.models.response.location.Location;
import com.cydedor.roomdisplay.data.network.models.response.reservation.PlatformTimezone;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Parcelable lets a room travel in Intents and Bundles, and RoomAvailability supplies the now and
 * next reservation queries. Most members are plain data with getters and setters; the logic sits
 * in the reservation, bookable-days and opening-hours methods further down.
 */
public class Room implements
        Parcelable,
        RoomAvailability {

    private String id;

    private String name;

    private ImageItem thumbnail;

    private ImageItem header;

    private ImageItem roomDisplayBackground;

    private List<ImageItem> images;

    private String description;

    private String subtitle;

    /**
     * Stored as the raw name; getTimeunitInInt turns it into minutes through TimeUnit.getTimeUnit
     * on each call.
     */
    private String timeUnit;

    private String bookableUntil;

    private List<String> amenities;

    private int squareSize;

    private int measureUnits;

    private int maxBookableTimeUnits;

    private int maximumPersons;

    private int maxBookableTimeUnitsLeftToday;

    private boolean enableMaxHoursSingleReservation;

    private boolean enableRoleRestrictions;

    private boolean canBook;

    /**
     * Flips the meaning of dateRanges in checkIsBookableDays. When false, the ranges are blocked
     * periods; when true, they are the only bookable periods.
     */
    private boolean invertRanges;

    private boolean enableDateRangesPerRole;

    private boolean enableMaxHoursPerDay;

    private boolean isPublished;

    private boolean enableCheckIn;
    private int checkInWindowInMinutes;
    private boolean bookNowEnabled;


    private Location location;

    /**
     * Source list for the now and next queries; null and empty are both treated as having no
     * reservations.
     */
    private List<Reservation> reservations;

    /**
     * When set, its current day schedule takes precedence over the flat opening and closing fields
     * in the opening and closing methods, and isInOpeningHours reads it directly.
     */
    private WeekSchedule weekSchedule;

    private String weekScheduleId;

    /**
     * Boxed so it can be null; it is parceled with writeValue and readValue, which carry the null,
     * where writeInt could not.
     */
    private Integer minimumReservationLengthInMinutes;

    /**
     * Ranges consulted by checkIsBookableDays, which iterates over them directly, so the list must
     * be non-null when that method runs.
     */
    private List<DateRange> dateRanges;
    /**
     * Supplies the IANA zone id for all now, start and end comparisons. The reservation methods
     * read it without a null check, while the opening, closing and bookable-days methods fall back
     * to UTC when it is null.
     */
    private PlatformTimezone timeZone;

    public PlatformTimezone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(PlatformTimezone timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Fallback opening time used only when weekSchedule or its current day schedule is missing; an
     * hour of 24 is read as 0, i.e. midnight at the start of today.
     */
    private int openingHour;
    private int openingMinute;

    /**
     * Fallback closing time used by the closing methods; an hour of 24 is read as 23:59:59 today,
     * not as the next midnight.
     */
    private int closingHour;
    private int closingMinute;

    /**
     * Together with parentRoomId, decides hasConnections.
     */
    private List<String> childRoomIds;
    private String parentRoomId;
    /**
     * Neither written to nor read from the Parcel, so a room rebuilt through CREATOR has this as
     * null until setConnectedReservations is called.
     */
    private List<ConnectedReservation> connectedReservations;
    private boolean enableRoomDisplayAccess;
    private boolean enablePaidBooking;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so adding, removing or moving a field on one side only shifts every later read onto
     * the wrong bytes. Booleans come back from single bytes, and any non-zero byte counts as true.
     */
    protected Room(Parcel in) {
        id = in.readString();
        name = in.readString();
        thumbnail = in.readParcelable(ImageItem.class.getClassLoader());
        header = in.readParcelable(ImageItem.class.getClassLoader());
        roomDisplayBackground = in.readParcelable(ImageItem.class.getClassLoader());
        images = in.createTypedArrayList(ImageItem.CREATOR);
        description = in.readString();
        subtitle = in.readString();
        timeUnit = in.readString();
        bookableUntil = in.readString();
        weekScheduleId = in.readString();
        amenities = in.createStringArrayList();
        squareSize = in.readInt();
        measureUnits = in.readInt();
        maxBookableTimeUnits = in.readInt();
        maximumPersons = in.readInt();
        maxBookableTimeUnitsLeftToday = in.readInt();
        enableMaxHoursSingleReservation = in.readByte() != 0;
        enableRoleRestrictions = in.readByte() != 0;
        canBook = in.readByte() != 0;
        invertRanges = in.readByte() != 0;
        enableDateRangesPerRole = in.readByte() != 0;
        enableMaxHoursPerDay = in.readByte() != 0;
        isPublished = in.readByte() != 0;
        enableCheckIn = in.readByte() != 0;
        bookNowEnabled = in.readByte() != 0;
        enablePaidBooking = in.readByte() != 0;
        checkInWindowInMinutes = in.readInt();
        dateRanges = in.createTypedArrayList(DateRange.CREATOR);
        location = in.readParcelable(Location.class.getClassLoader());
        reservations = in.createTypedArrayList(Reservation.CREATOR);
        timeZone = in.readParcelable(PlatformTimezone.class.getClassLoader());
        weekSchedule = in.readParcelable(WeekSchedule.class.getClassLoader());
        openingHour = in.readInt();
        openingMinute = in.readInt();
        closingHour = in.readInt();
        closingMinute = in.readInt();
        parentRoomId = in.readString();
        childRoomIds = in.createStringArrayList();
        enableRoomDisplayAccess = in.readByte() != 0;
        // readValue gives back the boxed Integer, or null when null was written.
        minimumReservationLengthInMinutes = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor; any change here needs
        // the same change there.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(thumbnail, flags);
        dest.writeParcelable(header, flags);
        dest.writeParcelable(roomDisplayBackground, flags);
        dest.writeTypedList(images);
        dest.writeString(description);
        dest.writeString(subtitle);
        dest.writeString(timeUnit);
        dest.writeString(bookableUntil);
        dest.writeString(weekScheduleId);
        dest.writeStringList(amenities);
        dest.writeInt(squareSize);
        dest.writeInt(measureUnits);
        dest.writeInt(maxBookableTimeUnits);
        dest.writeInt(maximumPersons);
        dest.writeInt(maxBookableTimeUnitsLeftToday);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (enableMaxHoursSingleReservation ? 1 : 0));
        dest.writeByte((byte) (enableRoleRestrictions ? 1 : 0));
        dest.writeByte((byte) (canBook ? 1 : 0));
        dest.writeByte((byte) (invertRanges ? 1 : 0));
        dest.writeByte((byte) (enableDateRangesPerRole ? 1 : 0));
        dest.writeByte((byte) (enableMaxHoursPerDay ? 1 : 0));
        dest.writeByte((byte) (isPublished ? 1 : 0));
        dest.writeByte((byte) (enableCheckIn ? 1 : 0));
        dest.writeByte((byte) (bookNowEnabled ? 1 : 0));
        dest.writeByte((byte) (enablePaidBooking ? 1 : 0));
        dest.writeInt(checkInWindowInMinutes);
        dest.writeTypedList(dateRanges);
        dest.writeParcelable(location, flags);
        dest.writeTypedList(reservations);
        dest.writeParcelable(timeZone, flags);
        dest.writeParcelable(weekSchedule, flags);
        dest.writeInt(openingHour);
        dest.writeInt(openingMinute);
        dest.writeInt(closingHour);
        dest.writeInt(closingMinute);
        dest.writeString(parentRoomId);
        dest.writeStringList(childRoomIds);
        dest.writeByte((byte) (enableRoomDisplayAccess ? 1 : 0));
        dest.writeValue(minimumReservationLengthInMinutes);
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the protected constructor, and
     * newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<Room> CREATOR = new Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel in) {
            return new Room(in);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    public void setConnectedReservations(List<ConnectedReservation> connectedReservations) {
        this.connectedReservations = connectedReservations;
    }

    public List<ConnectedReservation> getConnectedReservations() {
        return connectedReservations;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageItem getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(ImageItem thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ImageItem getHeader() {
        return header;
    }

    public void setHeader(ImageItem header) {
        this.header = header;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setImages(List<ImageItem> images) {
        this.images = images;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTimeunit() {
        return timeUnit;
    }

    /**
     * The lookup runs on every call, so a value set through setTimeunit takes effect at once.
     */
    public int getTimeunitInInt() {
        return TimeUnit.getTimeUnit(timeUnit).getMinutes();
    }

    public void setTimeunit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getBookableUntil() {
        return bookableUntil;
    }

    public void setBookableUntil(String bookableUntil) {
        this.bookableUntil = bookableUntil;
    }

    public List<String> getAmenities() {
        return amenities;
    }

    public void setAmenities(List<String> amenities) {
        this.amenities = amenities;
    }

    public int getSquareSize() {
        return squareSize;
    }

    public void setSquareSize(int squareSize) {
        this.squareSize = squareSize;
    }

    public int getMeasureUnits() {
        return measureUnits;
    }

    public void setMeasureUnits(int measureUnits) {
        this.measureUnits = measureUnits;
    }

    public int getMaxBookableTimeUnits() {
        return maxBookableTimeUnits;
    }

    public void setMaxBookableTimeUnits(int maxBookableTimeUnits) {
        this.maxBookableTimeUnits = maxBookableTimeUnits;
    }

    public int getMaximumPersons() {
        return maximumPersons;
    }

    public void setMaximumPersons(int maximumPersons) {
        this.maximumPersons = maximumPersons;
    }

    public int getMaxBookableTimeUnitsLeftToday() {
        return maxBookableTimeUnitsLeftToday;
    }

    public void setMaxBookableTimeUnitsLeftToday(int maxBookableTimeUnitsLeftToday) {
        this.maxBookableTimeUnitsLeftToday = maxBookableTimeUnitsLeftToday;
    }

    public boolean isEnableMaxHoursSingleReservation() {
        return enableMaxHoursSingleReservation;
    }

    public void setEnableMaxHoursSingleReservation(boolean enableMaxHoursSingleReservation) {
        this.enableMaxHoursSingleReservation = enableMaxHoursSingleReservation;
    }

    public boolean isEnableRoleRestrictions() {
        return enableRoleRestrictions;
    }

    public void setEnableRoleRestrictions(boolean enableRoleRestrictions) {
        this.enableRoleRestrictions = enableRoleRestrictions;
    }

    public boolean isCanBook() {
        return canBook;
    }

    public void setCanBook(boolean canBook) {
        this.canBook = canBook;
    }

    public boolean isInvertRanges() {
        return invertRanges;
    }

    public void setInvertRanges(boolean invertRanges) {
        this.invertRanges = invertRanges;
    }

    public boolean isEnableDateRangesPerRole() {
        return enableDateRangesPerRole;
    }

    public void setEnableDateRangesPerRole(boolean enableDateRangesPerRole) {
        this.enableDateRangesPerRole = enableDateRangesPerRole;
    }

    public boolean isEnableMaxHoursPerDay() {
        return enableMaxHoursPerDay;
    }

    public void setEnableMaxHoursPerDay(boolean enableMaxHoursPerDay) {
        this.enableMaxHoursPerDay = enableMaxHoursPerDay;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public List<Reservation> getReservations() {
        return reservations;
    }

    public void setReservations(List<Reservation> reservations) {
        this.reservations = reservations;
    }

    public String getWeekScheduleId() {
        return weekScheduleId;
    }

    public void setWeekScheduleId(String weekScheduleId) {
        this.weekScheduleId = weekScheduleId;
    }

    public WeekSchedule getWeekSchedule() {
        return weekSchedule;
    }

    public void setWeekSchedule(WeekSchedule weekSchedule) {
        this.weekSchedule = weekSchedule;
    }

    public List<DateRange> getDateRanges() {
        return dateRanges;
    }

    public void setDateRanges(List<DateRange> dateRanges) {
        this.dateRanges = dateRanges;
    }

    public Integer getMinimumReservationLengthInMinutes() {
        return minimumReservationLengthInMinutes;
    }

    public void setMinimumReservationLengthInMinutes(Integer minimumReservationLengthInMinutes) {
        this.minimumReservationLengthInMinutes = minimumReservationLengthInMinutes;
    }

    public List<String> getChildRoomIds() {
        return childRoomIds;
    }

    public void setChildRoomIds(List<String> childRoomIds) {
        this.childRoomIds = childRoomIds;
    }

    public String getParentRoomId() {
        return parentRoomId;
    }

    public void setParentRoomId(String parentId) {
        this.parentRoomId = parentId;
    }

    public boolean isEnableRoomDisplayAccess() {
        return enableRoomDisplayAccess;
    }

    public void setEnableRoomDisplayAccess(boolean enableRoomDisplayAccess) {
        this.enableRoomDisplayAccess = enableRoomDisplayAccess;
    }

    @Override
    public boolean isRoomAvailableNow() {
        // No reservations means the room is free. Otherwise, only the first reservation covering
        // the current instant is examined, and if that one is cancelled or ended the room still
        // counts as available.
        if (getReservations() == null || getReservations().isEmpty())
            return true;
        Reservation currentReservation = getCurrentReservation();
        return (currentReservation == null || currentReservation.isCancelled() || currentReservation.isEnded());

    }

    @Override
    public Reservation getCurrentReservation() {
        // Returns the first reservation, in list order, whose actual start and end strictly
        // enclose now in the room zone. Both bounds are exclusive, so at exactly the start or end
        // instant the reservation is not current. Cancelled and ended flags are not checked here;
        // isRoomAvailableNow checks them afterwards.
        if (getReservations() == null || getReservations().isEmpty())
            return null;

        Reservation currentReservation = null;
        // Read once before the loop; timeZone must be set, since getIana is called on it directly.
        String timezoneIana = timeZone.getIana();
        for (Reservation reservation : getReservations()) {

            // Now is recomputed for each reservation, so the entries of a long list are compared
            // against slightly advancing times.
            ZonedDateTime now = DateTimeUtils.getNowWithTimezone(timezoneIana);
            ZonedDateTime reservationStart = reservation.getActualStartWithTimezone(timezoneIana);
            ZonedDateTime reservationEnd = reservation.getActualEndWithTimezone(timezoneIana);
            if (now.isAfter(reservationStart) && now.isBefore(reservationEnd)) {
                currentReservation = reservation;
                break;
            }
        }
        return currentReservation;
    }

    @Override
    public int getMinutesLeftForNextMeeting() {
        // Returns -1 when there is no upcoming start. ChronoUnit.MINUTES.between truncates toward
        // zero: with the next start at 14:00:00 and now at 13:20:30, the result is 39, not 40.
        // Taking now in the system zone does not change the count, because minute differences
        // between zoned times are measured on the instants.
        ZonedDateTime minuteDate = getNextMeetingDate();
        if (minuteDate == null)
            return -1;
        return (int) ChronoUnit.MINUTES.between(ZonedDateTime.now(), minuteDate);
    }

    @Override
    public ReservedSlot getCurrentConnectedReservation() {
        // Walks every reserved slot of every connected reservation and returns the first one whose
        // start and end strictly enclose now in the room zone, or null. Now and the zone id are
        // fetched again for each comparison.
        if (getConnectedReservations() == null || getConnectedReservations().isEmpty())
            return null;

        for (ConnectedReservation connectedReservation : getConnectedReservations()) {
            for (ReservedSlot reservedSlot : connectedReservation.getReservedSlots()) {
                if (DateTimeUtils.getNowWithTimezone(timeZone.getIana()).isAfter(reservedSlot.getStartWithTimezone(timeZone.getIana())) &&
                        DateTimeUtils.getNowWithTimezone(timeZone.getIana()).isBefore(reservedSlot.getEndWithTimezone(timeZone.getIana())))
                    return reservedSlot;
            }
        }
        return null;
    }

    @Override
    public ZonedDateTime getNextMeetingDate() {
        // Collects the actual starts that lie strictly after now, with no status check, so
        // cancelled reservations are candidates too. DateTimeUtils.getClosestDate then chooses
        // among them with now as the reference. A reservation already in progress is never a
        // candidate, because its start is in the past.
        if (getReservations() == null || getReservations().isEmpty())
            return null;

        List<ZonedDateTime> dateList = new ArrayList<>();
        String timezoneIana = timeZone.getIana();
        for (Reservation reservation : getReservations()) {
            if (reservation.getActualStartWithTimezone(timezoneIana).compareTo(DateTimeUtils.getNowWithTimezone(timezoneIana)) > 0)
                dateList.add(reservation.getActualStartWithTimezone(timezoneIana));
        }

        // With no future start, null is returned; getMinutesLeftForNextMeeting turns that null
        // into -1.
        if (dateList.isEmpty())
            return null;
        else
            return DateTimeUtils.getClosestDate(DateTimeUtils.getNowWithTimezone(timezoneIana), dateList);
    }

    @Override
    public Reservation getNextReservation() {
        // Looks for a reservation whose actual start equals the date getNextMeetingDate picked and
        // that is neither cancelled nor ended. Only that one start time is searched, so if every
        // reservation at it is cancelled the result is null, even when later reservations exist.
        if (getReservations() == null || getReservations().isEmpty())
            return null;

        ZonedDateTime nearestDate = getNextMeetingDate();
        String timezoneIana = timeZone.getIana();
        if (nearestDate == null)
            return null;
        for (Reservation reservation : getReservations()) {
            if (reservation.getActualStartWithTimezone(timezoneIana).equals(nearestDate) && !reservation.isCancelled() && !reservation.isEnded())
                return reservation;
        }
        return null;
    }

    public boolean isEnableCheckIn() {
        return enableCheckIn;
    }

    public void setEnableCheckIn(boolean enableCheckIn) {
        this.enableCheckIn = enableCheckIn;
    }

    public int getCheckInWindowInMinutes() {
        return checkInWindowInMinutes;
    }

    public void setCheckInWindowInMinutes(int checkInWindowInMinutes) {
        this.checkInWindowInMinutes = checkInWindowInMinutes;
    }

    public ImageItem getRoomDisplayBackground() {
        return roomDisplayBackground;
    }

    public void setRoomDisplayBackground(ImageItem roomDisplayBackground) {
        this.roomDisplayBackground = roomDisplayBackground;
    }

    public boolean isBookNowEnabled() {
        return bookNowEnabled;
    }

    public void setBookNowEnabled(boolean bookNowEnabled) {
        this.bookNowEnabled = bookNowEnabled;
    }

    public boolean isEnablePaidBooking() {
        return enablePaidBooking;
    }

    public void setEnablePaidBooking(boolean enablePaidBooking) {
        this.enablePaidBooking = enablePaidBooking;
    }

    @Override
    public String toString() {
        // Lists only part of the state: timeZone, the opening and closing fields, the room links,
        // connectedReservations, enablePaidBooking and several others are left out.
        return "Room{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", thumbnail=" + thumbnail +
                ", header=" + header +
                ", roomDisplayBackground=" + roomDisplayBackground +
                ", images=" + images +
                ", description='" + description + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", timeUnit='" + timeUnit + '\'' +
                ", bookableUntil='" + bookableUntil + '\'' +
                ", weekScheduleId='" + weekScheduleId + '\'' +
                ", amenities=" + amenities +
                ", squareSize=" + squareSize +
                ", measureUnits=" + measureUnits +
                ", maxBookableTimeUnits=" + maxBookableTimeUnits +
                ", maximumPersons=" + maximumPersons +
                ", maxBookableTimeUnitsLeftToday=" + maxBookableTimeUnitsLeftToday +
                ", enableMaxHoursSingleReservation=" + enableMaxHoursSingleReservation +
                ", enableRoleRestrictions=" + enableRoleRestrictions +
                ", canBook=" + canBook +
                ", invertRanges=" + invertRanges +
                ", enableDateRangesPerRole=" + enableDateRangesPerRole +
                ", enableMaxHoursPerDay=" + enableMaxHoursPerDay +
                ", isPublished=" + isPublished +
                ", enableCheckIn=" + enableCheckIn +
                ", bookNowEnabled=" + bookNowEnabled +
                ", checkInWindowInMinutes=" + checkInWindowInMinutes +
                ", location=" + location +
                ", reservations=" + reservations +
                ", weekSchedule=" + weekSchedule +
                '}';
    }

    public int getTimeCloseDiff() {
        // Minutes from now until today's closing time, both taken in the room zone, or UTC when
        // timeZone is null. The value is positive before closing and negative after. Example: now
        // 16:45 with closing 18:30 gives 105; a closing hour of 24 becomes 23:59:59, so at
        // 23:00:00 it gives 59.
        return (int) ChronoUnit.MINUTES.between(DateTimeUtils.getNowWithTimezone(this.timeZone == null ? "UTC" : this.timeZone.getIana()), getClosingDateTimeWithRoomTimezone());
    }

    // A date inside any range gets the value of invertRanges; outside all ranges it gets the opposite.
    public boolean checkIsBookableDays(ZonedDateTime reservationStart) {
        // Start from the answer for a date outside all ranges: bookable, unless invertRanges is
        // set.
        boolean isBookable = true;
        if (invertRanges)
            isBookable = false;
        // Both bounds are exclusive, so a start exactly at a range's start or end counts as
        // outside it. Each range's bounds are requested in the room zone, or UTC. Example with
        // invertRanges false and one range from Monday 00:00 to Wednesday 00:00: a Tuesday start
        // gives false and a Thursday start gives true; with invertRanges true the answers swap.
        for (DateRange dateRange : dateRanges)
            if (reservationStart.isAfter(dateRange.getStartDate(ZoneId.of(timeZone == null ? "UTC" : timeZone.getIana()))) &&
                    reservationStart.isBefore(dateRange.getEndDate(ZoneId.of(timeZone == null ? "UTC" : timeZone.getIana())))) {
                // Every matching range sets the same value, so overlapping ranges give the same
                // result as a single match.
                if (invertRanges)
                    isBookable = true;
                else
                    isBookable = false;
            }
        return isBookable;
    }

    public boolean isInOpeningHours() {
        // Compares whole hours only, taken from the device's default-zone Calendar rather than the
        // room zone, with strict bounds and the minutes ignored. Example: open 8 and close 18
        // gives true for hours 9 to 17, and false at 8 and at 18. weekSchedule and its current day
        // schedule must be non-null.
        int openHour = weekSchedule.getCurrentDaySchedule().getHourOpen();
        int closeHour = weekSchedule.getCurrentDaySchedule().getHourClose();

        if (openHour < Calendar.getInstance().getTime().getHours() && closeHour > Calendar.getInstance().getTime().getHours())
            return true;
        else return false;
    }

    public int getOpeningHour() {
        return openingHour;
    }

    public int getClosingHour() {
        return closingHour;
    }

    public ZonedDateTime getOpeningDateTimeWithRoomTimezone() {
        // Builds today's opening time in the room zone, or UTC, with seconds and nanoseconds
        // zeroed. When the current day schedule is marked closed, that day's closing time is
        // returned instead. Without a day schedule, openingHour and openingMinute are used. An
        // hour of 24 maps to 0, so 24:30 becomes 00:30 today.
        if (weekSchedule != null) {
            DaySchedule daySchedule = weekSchedule.getCurrentDaySchedule();
            if (daySchedule != null) {
                if (daySchedule.isOpen()) {
                    return ZonedDateTime.now(ZoneId.of(timeZone != null ? timeZone.getIana() : "UTC"))
                            .withHour(daySchedule.getHourOpen() == 24 ? 0 : daySchedule.getHourOpen())
                            .withMinute(daySchedule.getMinuteOpen())
                            .withSecond(0).withNano(0);
                } else {
                    return ZonedDateTime.now(ZoneId.of(timeZone != null ? timeZone.getIana() : "UTC"))
                            .withHour(daySchedule.getHourClose() == 24 ? 0 : daySchedule.getHourClose())
                            .withMinute(daySchedule.getMinuteClose())
                            .withSecond(0).withNano(0);
                }
            }
        }
        return ZonedDateTime.now(ZoneId.of(timeZone != null ? timeZone.getIana() : "UTC"))
                .withHour(openingHour == 24 ? 0 : openingHour)
                .withMinute(openingMinute)
                .withSecond(0).withNano(0);
    }

    public ZonedDateTime getOpeningDateTimeWithRoomTimezone(String roomTimezone) {
        // Works like the no-argument version, but the given zone id is used only on the open-day
        // branch; the closed-day and fallback branches still use the room's own zone. ZoneId.of
        // throws for an id it does not know.
        if (weekSchedule != null) {
            DaySchedule daySchedule = weekSchedule.getCurrentDaySchedule();
            if (daySchedule != null) {
                if (daySchedule.isOpen()) {
                    return ZonedDateTime.now(ZoneId.of(roomTimezone))
                            .withHour(daySchedule.getHourOpen() == 24 ? 0 : daySchedule.getHourOpen())
                            .withMinute(daySchedule.getMinuteOpen())
                            .withSecond(0).withNano(0);
                } else {
                    return ZonedDateTime.now(ZoneId.of(timeZone != null ? timeZone.getIana() : "UTC"))
                            .withHour(daySchedule.getHourClose() == 24 ? 0 : daySchedule.getHourClose())
                            .withMinute(daySchedule.getMinuteClose())
                            .withSecond(0).withNano(0);
                }
            }
        }
        return ZonedDateTime.now(ZoneId.of(timeZone != null ? timeZone.getIana() : "UTC"))
                .withHour(openingHour == 24 ? 0 : openingHour)
                .withMinute(openingMinute)
                .withSecond(0).withNano(0);
    }

    public ZonedDateTime getClosingDateTimeWithRoomTimezone() {
        // Builds today's closing time in the room zone, or UTC. An hour of 24 becomes 23:59:59,
        // which keeps the result on the current calendar day. Other hours keep their minute with
        // seconds zeroed, so 18 and 30 give 18:30:00. Unlike the opening methods, a closed day
        // gets no special case.
        if (weekSchedule != null) {
            DaySchedule daySchedule = weekSchedule.getCurrentDaySchedule();
            if (daySchedule != null) {
                return ZonedDateTime.now(ZoneId.of(timeZone != null ? timeZone.getIana() : "UTC"))
                        .withHour(daySchedule.getHourClose() == 24 ? 23 : daySchedule.getHourClose())
                        .withMinute(daySchedule.getHourClose() == 24 ? 59 : daySchedule.getMinuteClose())
                        .withSecond(daySchedule.getHourClose() == 24 ? 59 : 0).withNano(0);
            }
        }
        return ZonedDateTime.now(ZoneId.of(timeZone != null ? timeZone.getIana() : "UTC"))
                .withHour(closingHour == 24 ? 23 : closingHour)
                .withMinute(closingHour == 24 ? 59 : closingMinute)
                .withSecond(closingHour == 24 ? 59 : 0).withNano(0);
    }

    public ZonedDateTime getClosingDateTimeWithRoomTimezone(String roomTimezone) {
        // Works like the no-argument version, except that the day-schedule branch uses the given
        // zone id, while the fallback on closingHour and closingMinute uses the room zone.
        if (weekSchedule != null) {
            DaySchedule daySchedule = weekSchedule.getCurrentDaySchedule();
            if (daySchedule != null) {
                return ZonedDateTime.now(ZoneId.of(roomTimezone))
                        .withHour(daySchedule.getHourClose() == 24 ? 23 : daySchedule.getHourClose())
                        .withMinute(daySchedule.getHourClose() == 24 ? 59 : daySchedule.getMinuteClose())
                        .withSecond(daySchedule.getHourClose() == 24 ? 59 : 0).withNano(0);

            }
        }
        return ZonedDateTime.now(ZoneId.of(timeZone == null ? "UTC" : timeZone.getIana()))
                .withHour(closingHour == 24 ? 23 : closingHour)
                .withMinute(closingHour == 24 ? 59 : closingMinute)
                .withSecond(closingHour == 24 ? 59 : 0).withNano(0);
    }


    @Override
    public boolean hasConnections() {
        // True when there is at least one child id or a non-empty parent id. A null or empty child
        // list together with a null or empty parent id gives false; an empty child list with a
        // parent id set gives true.
        return !((childRoomIds == null || childRoomIds.isEmpty()) && (parentRoomId == null || parentRoomId.isEmpty()));
    }

    public List<Reservation> getTodaysReservations(ZonedDateTime date) {
        // Always returns a new list, empty when there are no reservations.
        if (reservations == null || reservations.isEmpty()) {
            return new ArrayList<>();
        }

        List<Reservation> todaysReservations = new ArrayList<>();

        for (Reservation r : reservations) {
            // Only the day-of-month field is compared, with month, year and zone left out, so a
            // reservation on the 5th of one month matches a date on the 5th of another.
            if (r.getStart().getDayOfMonth() == date.getDayOfMonth()) {
                todaysReservations.add(r);
            }
        }

        return todaysReservations;
    }
}
