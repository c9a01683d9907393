/*
 * Describes the status bar with a background color string and a light-text flag, which Gson maps
 * from the JSON keys shown. It is parceled as a string followed by an int. The creator reads the
 * same two values in the same order, so adding a field means changing writeToParcel and
 * ParcelCreator together.
 */
package app.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class StatusBar implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("backgroundColor")
    private final String backgroundColor;
    @SerializedName("lightText")
    private final boolean lightText;

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final boolean getLightText() {
        return this.lightText;
    }

    public StatusBar(String backgroundColor, boolean lightText) {
        super();
        this.backgroundColor = backgroundColor;
        this.lightText = lightText;
    }

    public String toString() {
        return "StatusBar(backgroundColor=" + this.backgroundColor + ", lightText=" + this.lightText + ")";
    }

    public int hashCode() {
        // true adds 1 and false adds 0. A null color with lightText true hashes to 0 * 31 + 1 = 1.
        return (this.backgroundColor != null ? this.backgroundColor.hashCode() : 0) * 31 + (this.lightText ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StatusBar) {
                StatusBar that = (StatusBar)other;
                if (Intrinsics.areEqual(this.backgroundColor, that.backgroundColor) && this.lightText == that.lightText) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.backgroundColor);
        // The flag is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(this.lightText ? 1 : 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Any nonzero int reads back as true, so 1 round-trips to true and 0 to false.
            return new StatusBar(in.readString(), in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new StatusBar[size];
        }
    }
}
