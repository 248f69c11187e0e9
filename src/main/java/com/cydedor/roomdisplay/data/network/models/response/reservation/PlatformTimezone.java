/*
 * Timezone record that can be written to an Android Parcel, holding an id, an integer UTC offset,
 * three names and a selection flag. The parcel constructor and writeToParcel must handle the same
 * six fields in the same order, and CREATOR rebuilds instances through that constructor.
 * getDisplayableTimezone returns the standard name, not the display name.
 */
package com.cydedor.roomdisplay.data.network.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformTimezone implements Parcelable {

  private String id;
  private int utcOffset;
  private String displayName;
  private String iana;
  private String standardName;
  /**
   * Has no accessor here and is not set by the public constructor, so it stays false unless a
   * parcel carries a nonzero byte for it.
   */
  private boolean isSelected = false;

  public static final Parcelable.Creator<PlatformTimezone> CREATOR =
      new Parcelable.Creator<PlatformTimezone>() {
        public PlatformTimezone createFromParcel(Parcel pc) {
          return new PlatformTimezone(pc);
        }

        public PlatformTimezone[] newArray(int size) {
          return new PlatformTimezone[size];
        }
      };

  /**
   * Reads in the exact order writeToParcel writes: id, offset, display name, iana, standard name,
   * then the flag byte.
   */
  protected PlatformTimezone(Parcel in) {
    id = in.readString();
    utcOffset = in.readInt();
    displayName = in.readString();
    iana = in.readString();
    standardName = in.readString();
    isSelected = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public PlatformTimezone(String id, int utcOffset, String displayName, String iana,
      String standardName) {
    this.id = id;
    this.utcOffset = utcOffset;
    this.displayName = displayName;
    this.iana = iana;
    this.standardName = standardName;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public int getUtcOffset() {
    return utcOffset;
  }

  public void setUtcOffset(int utcOffset) {
    this.utcOffset = utcOffset;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getIana() {
    return iana;
  }

  public void setIana(String iana) {
    this.iana = iana;
  }

  @Override
  public String toString() {
    // standardName and isSelected are not printed.
    return "PlatformTimezone{" +
        "id='" + id + '\'' +
        ", utcOffset=" + utcOffset +
        ", displayName='" + displayName + '\'' +
        ", iana='" + iana + '\'' +
        '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeInt(utcOffset);
    dest.writeString(displayName);
    dest.writeString(iana);
    dest.writeString(standardName);
    // The flag travels as a single byte, 1 or 0, and any nonzero byte reads back as true.
    dest.writeByte((byte) (isSelected ? 1 : 0));
  }

  public String getDisplayableTimezone() {
    return standardName;
  }

  public String getStandardName() {
    return standardName;
  }

  public void setStandardName(String standardName) {
    this.standardName = standardName;
  }
}
