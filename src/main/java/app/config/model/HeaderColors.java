/*
 * Carries a header's background and text color strings, filled by Gson and passed between
 * components as a Parcel; DarkTheme writes and reads it inline within its own parcel.
 * writeToParcel puts backgroundColor then textColor, and Creator reads two strings in that order,
 * so the pair stays aligned. equals and hashCode both cover the two strings and treat null as an
 * ordinary value.
 */
package app.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderColors implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName(value="backgroundColor")
    private final String backgroundColor;
    @SerializedName(value="textColor")
    private final String textColor;

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Consumes exactly two strings from the shared parcel, the same count writeToParcel
            // produces, so the next part DarkTheme reads starts at the right position.
            return new HeaderColors(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new HeaderColors[size];
        }
    }

    public HeaderColors(String backgroundColor, String textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public boolean equals(Object object) {
        boolean equal = true;
        if (this != object) {
            if (object instanceof HeaderColors) {
                HeaderColors headerColors = (HeaderColors) object;
                if (Intrinsics.areEqual(this.backgroundColor, headerColors.backgroundColor)) {
                    if (Intrinsics.areEqual(this.textColor, headerColors.textColor)) {
                        return equal;
                    }
                }
            }
            equal = false;
        }
        return equal;
    }

    /**
     * Background hash times 31 plus text hash, with null as 0. Both null gives 0, and only
     * textColor set gives just its hash.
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
        stringBuilder.append("Header(backgroundColor=");
        stringBuilder.append(this.backgroundColor);
        stringBuilder.append(", textColor=");
        stringBuilder.append(this.textColor);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.backgroundColor);
        parcel.writeString(this.textColor);
    }
}
