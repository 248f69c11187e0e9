/*
 * Reservation model built from JSON through ReservationDeserializer, writable to an Android
 * Parcel, and fed to the timeline through getStartTime, getEndTime and getDiffId. Identity is the
 * id alone: equals and hashCode look only at it, so two copies with different times compare equal.
 * The parcel path stores times as epoch milliseconds and reads them back in UTC. The WithTimezone
 * getters shift the same instant into a named zone. Durations are whole minutes between the
 * planned or the actual start and end.
 */
package com.cydedor.roomdisplay.data.network.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydedor.roomdisplay.data.network.deserializers.ReservationDeserializer;
import com.cydedor.roomdisplay.data.network.models.response.members.Member;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.data.network.safety.DisplayName;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.DiffReservation;
import com.google.gson.annotations.JsonAdapter;

import java.util.List;
import java.util.Objects;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

@JsonAdapter(ReservationDeserializer.class)
public class Reservation implements Parcelable, DiffReservation {

  private String id;
  @DisplayName
  private String title;
  private ZonedDateTime created;
  private ZonedDateTime start;
  private ZonedDateTime end;
  private ZonedDateTime actualStart;
  private ZonedDateTime actualEnd;
  private boolean isCancelled;
  private boolean canEdit;
  private boolean canCancel;
  private boolean bookedByMe;
  private boolean isPrivate;
  private Room roomInfo;
  private PlatformTimezone timeZone;
  private List<Member> organizers;
  private boolean isEnded;
  private boolean isCheckedIn;

  public static final Parcelable.Creator<Reservation> CREATOR =
      new Parcelable.Creator<Reservation>() {
        public Reservation createFromParcel(Parcel pc) {
          return new Reservation(pc);
        }

        public Reservation[] newArray(int size) {
          return new Reservation[size];
        }
      };

  /**
   * timeZone is not a parameter and stays null until setTimeZone is called; the isBookedByMe
   * argument fills bookedByMe.
   */
  public Reservation(String id, String title, ZonedDateTime created, ZonedDateTime start,
      ZonedDateTime end, ZonedDateTime actualStart, ZonedDateTime actualEnd, boolean isCancelled,
      boolean isEnded, boolean isCheckedIn, boolean canEdit, boolean canCancel, boolean isBookedByMe,
      boolean isPrivate, Room roomInfo, List<Member> organizers) {
    this.id = id;
    this.title = title;
    this.created = created;
    this.start = start;
    this.end = end;
    this.actualStart = actualStart;
    this.actualEnd = actualEnd;
    this.isCancelled = isCancelled;
    this.isEnded = isEnded;
    this.isCheckedIn = isCheckedIn;
    this.canEdit = canEdit;
    this.canCancel = canCancel;
    this.bookedByMe = isBookedByMe;
    this.isPrivate = isPrivate;
    this.roomInfo = roomInfo;
    this.organizers = organizers;
  }

  /**
   * Field order must mirror writeToParcel. Times come back as epoch milliseconds in UTC, so the
   * original zone is lost while the instant is kept.
   */
  protected Reservation(Parcel in) {
    id = in.readString();
    title = in.readString();
    // The zone is fixed to UTC, so a start written as 09:00+02:00 reads back as 07:00Z, the same
    // instant.
    created = Instant.ofEpochMilli(in.readLong()).atZone(ZoneId.of("UTC"));
    start = Instant.ofEpochMilli(in.readLong()).atZone(ZoneId.of("UTC"));
    end =  Instant.ofEpochMilli(in.readLong()).atZone(ZoneId.of("UTC"));
    actualStart =  Instant.ofEpochMilli(in.readLong()).atZone(ZoneId.of("UTC"));
    actualEnd =  Instant.ofEpochMilli(in.readLong()).atZone(ZoneId.of("UTC"));
    // Flags follow writeToParcel's byte order (cancelled, canEdit, canCancel, bookedByMe, private,
    // ended, checkedIn), which differs from the public constructor's parameter order.
    isCancelled = in.readByte() != 0;
    canEdit = in.readByte() != 0;
    canCancel = in.readByte() != 0;
    bookedByMe = in.readByte() != 0;
    isPrivate = in.readByte() != 0;
    isEnded = in.readByte() != 0;
    isCheckedIn = in.readByte() != 0;
    // createTypedArrayList with Member.CREATOR pairs with writeTypedList on the writing side.
    roomInfo = in.readParcelable(Room.class.getClassLoader());
    timeZone = in.readParcelable(PlatformTimezone.class.getClassLoader());
    organizers = in.createTypedArrayList(Member.CREATOR);
  }

  @Override
  public boolean equals(Object obj) {
    // Accepts a Reservation or any subclass and then compares ids only, so getId on this object
    // must be non-null.
    if (obj == null) {
      return false;
    }
    if (!Reservation.class.isAssignableFrom(obj.getClass())) {
      return false;
    }
    return getId().equals(((Reservation) obj).getId());
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public ZonedDateTime getStart() {
    return start;
  }

  public void setStart(ZonedDateTime start) {
    this.start = start;
  }

  public ZonedDateTime getEnd() {
    return end;
  }

  public void setEnd(ZonedDateTime end) {
    this.end = end;
  }

  public boolean isCancelled() {
    return isCancelled;
  }

  public void setCancelled(boolean cancelled) {
    isCancelled = cancelled;
  }

  public boolean isCanEdit() {
    return canEdit;
  }

  public void setCanEdit(boolean canEdit) {
    this.canEdit = canEdit;
  }

  public boolean isCanCancel() {
    return canCancel;
  }

  public void setCanCancel(boolean canCancel) {
    this.canCancel = canCancel;
  }

  public boolean isBookedByMe() {
    return bookedByMe;
  }

  public void setBookedByMe(boolean bookedByMe) {
    this.bookedByMe = bookedByMe;
  }

  public boolean isPrivate() {
    return isPrivate;
  }

  public void setPrivate(boolean aPrivate) {
    isPrivate = aPrivate;
  }

  public Room getRoomInfo() {
    return roomInfo;
  }

  public void setRoomInfo(Room roomInfo) {
    this.roomInfo = roomInfo;
  }

  public ZonedDateTime getActualEnd() {
    return actualEnd;
  }

  public void setActualEnd(ZonedDateTime actualEnd) {
    this.actualEnd = actualEnd;
  }

  public ZonedDateTime getActualStart() {
    return actualStart;
  }

  public void setActualStart(ZonedDateTime actualStart) {
    this.actualStart = actualStart;
  }

  public List<Member> getOrganizers() {
    return organizers;
  }

  public void setOrganizers(List<Member> organizers) {
    this.organizers = organizers;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(title);
    // Each of the five times must be non-null before parcelling; writing keeps the instant to the
    // millisecond and drops the zone.
    dest.writeLong(created.toInstant().toEpochMilli());
    dest.writeLong(start.toInstant().toEpochMilli());
    dest.writeLong(end.toInstant().toEpochMilli());
    dest.writeLong(actualStart.toInstant().toEpochMilli());
    dest.writeLong(actualEnd.toInstant().toEpochMilli());
    dest.writeByte((byte) (isCancelled ? 1 : 0));
    dest.writeByte((byte) (canEdit ? 1 : 0));
    dest.writeByte((byte) (canCancel ? 1 : 0));
    dest.writeByte((byte) (bookedByMe ? 1 : 0));
    dest.writeByte((byte) (isPrivate ? 1 : 0));
    dest.writeByte((byte) (isEnded ? 1 : 0));
    dest.writeByte((byte) (isCheckedIn ? 1 : 0));
    // timeZone may still be null here; writeParcelable records the null and the reader gets null
    // back.
    dest.writeParcelable(roomInfo, flags);
    dest.writeParcelable(timeZone, flags);
    dest.writeTypedList(organizers);
  }

  /**
   * Keeps the instant and changes only the zone, so a start of 07:00Z with "+02:00" gives
   * 09:00+02:00; an id ZoneId.of cannot parse throws.
   */
  public ZonedDateTime getStartWithTimezone(String zoneString) {
    return start.withZoneSameInstant(ZoneId.of(zoneString));
  }

  public ZonedDateTime getEndWithTimezone(String zoneString) {
    return end.withZoneSameInstant(ZoneId.of(zoneString));
  }

  public ZonedDateTime getActualStartWithTimezone(String zoneString) {
    return actualStart.withZoneSameInstant(ZoneId.of(zoneString));
  }

  public ZonedDateTime getActualEndWithTimezone(String zoneString) {
    return actualEnd.withZoneSameInstant(ZoneId.of(zoneString));
  }

  public ZonedDateTime getCreated() {
    return created;
  }

  public void setCreated(ZonedDateTime created) {
    this.created = created;
  }

  /**
   * Whole minutes from start to end, truncated, so 10:00 to 10:45:59 gives 45; an end before the
   * start gives a negative count.
   */
  public long getReservationDuration() {
    return ChronoUnit.MINUTES.between(start, end);
  }

  /**
   * Same minute count, taken over the actual start and end.
   */
  public long getActualReservationDuration() {
    return ChronoUnit.MINUTES.between(actualStart, actualEnd);
  }

  public PlatformTimezone getTimeZone() {
    return timeZone;
  }

  public void setTimeZone(PlatformTimezone timeZone) {
    this.timeZone = timeZone;
  }

  public boolean isEnded() {
    return isEnded;
  }

  public void setEnded(boolean ended) {
    isEnded = ended;
  }

  public boolean isCheckedIn() {
    return isCheckedIn;
  }

  public void setCheckedIn(boolean checkedIn) {
    isCheckedIn = checkedIn;
  }

  @Override
  public String toString() {
    // Prints only id, title, start, end and isPrivate.
    return "Reservation{" +
        "id='" + id + '\'' +
        ", title='" + title + '\'' +
        ", start=" + start +
        ", end=" + end +
        ", isPrivate=" + isPrivate +
        '}';
  }

  @Override
  public int hashCode() {
    // Hashes the id alone, matching equals so that equal reservations share a hash.
    return Objects.hash(id);
  }

  @Override
  public ZonedDateTime getStartTime() {
    return start;
  }

  @Override
  public ZonedDateTime getEndTime() {
    return end;
  }

  @Override
  public int getDiffId() {
    // Adds the start and end hours and minutes to the id's hash, so 09:30 to 10:00 adds 9+30+10+0
    // = 49; a changed slot changes the value, and the int sum wraps on overflow.
    return start.getHour() + start.getMinute() + end.getHour() + end.getMinute() + id.hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
