/*
 * A member's id and avatar image, passable as a Parcelable. The avatar travels as a nested
 * parcelable, and the reading constructor passes ImageItem's class loader so the Parcel can find
 * ImageItem's CREATOR.
 */
package com.cydedor.roomdisplay.data.network.models.response.members;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydedor.roomdisplay.data.network.models.response.image.ImageItem;

/**
 * A platform member, such as a reservation's organizer; the screens show the avatar.
 */
public class Member implements Parcelable {

    private String id;
    private ImageItem avatar;

    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        public Member[] newArray(int size) {
            return new Member[size];
        }
    };

    protected Member(Parcel in) {
        id = in.readString();
        // A null avatar is written as null and read back as null.
        avatar = in.readParcelable(ImageItem.class.getClassLoader());
    }

    public ImageItem getAvatar() {
        return avatar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // writeParcelable stores the item's class name before its data, so the reading side needs
        // a class loader that can resolve it.
        dest.writeParcelable(avatar, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
