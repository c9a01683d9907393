/*
 * Pairs a background and a text color string for the dark variant. Gson reads it from JSON, and it
 * travels between components as a Parcel. writeToParcel emits backgroundColor then textColor, and
 * Creator reads two strings in that same order, so swapping either side would exchange the colors.
 * equals and hashCode use both strings, though only the background color has a getter.
 */
package app.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DarkColors implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName(value="backgroundColor")
    private final String backgroundColor;
    @SerializedName(value="textColor")
    private final String textColor;

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads backgroundColor first, then textColor, matching writeToParcel.
            // Parcel.readString returns null where writeString wrote null, so null colors survive
            // a round trip.
            return new DarkColors(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new DarkColors[size];
        }
    }

    public DarkColors(String backgroundColor, String textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public boolean equals(Object object) {
        boolean equal = true;
        if (this != object) {
            if (object instanceof DarkColors) {
                DarkColors darkColors = (DarkColors) object;
                if (Intrinsics.areEqual(this.backgroundColor, darkColors.backgroundColor)) {
                    if (Intrinsics.areEqual(this.textColor, darkColors.textColor)) {
                        return equal;
                    }
                }
            }
            equal = false;
        }
        return equal;
    }

    /**
     * Background hash times 31 plus text hash, with null as 0. For example, backgroundColor "a"
     * with textColor "b" gives 97*31 + 98 = 3105.
     */
    public int hashCode() {
        int hashCode;
        int textColorHash = 0;
        String backgroundColor = this.backgroundColor;
        if (backgroundColor != null) {
            hashCode = backgroundColor.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 31;
        String textColor = this.textColor;
        if (textColor != null) {
            textColorHash = textColor.hashCode();
        }
        return hashCode + textColorHash;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DarkX(backgroundColor=");
        stringBuilder.append(this.backgroundColor);
        stringBuilder.append(", textColor=");
        stringBuilder.append(this.textColor);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the two strings and no file descriptors, which is consistent with
     * describeContents returning 0.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.backgroundColor);
        parcel.writeString(this.textColor);
    }
}
