/*
 * Image reference that keeps only its medium-size variant and can be passed between Android
 * components as a Parcelable. CREATOR and the Parcel constructor read back the single string that
 * writeToParcel writes.
 */
package com.cydedor.roomdisplay.data.network.models.response.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image as the platform sends it; the app shows its medium size.
 */
public class ImageItem implements Parcelable {

    private String medium;

    public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    protected ImageItem(Parcel in) {
        // Reads must follow writeToParcel's order. Here that is one string, which may be null.
        medium = in.readString();
    }

    public String getMedium() {
        return medium;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(medium);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "ImageItem{medium='" + medium + "'}";
    }
}
