/*
 * Pairs a dark color set and a light color set, each its own Parcelable, into one value. Gson
 * fills it from the "dark" and "light" keys. Parceling writes dark first and then light into one
 * Parcel, and the creator reads them back in that order through each type's CREATOR.
 */
package app.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class ThemeColors implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("dark")
    private final DarkColors dark;
    @SerializedName("light")
    private final LightColors light;

    public final DarkColors getDark() {
        return this.dark;
    }

    public final LightColors getLight() {
        return this.light;
    }

    public ThemeColors(DarkColors dark, LightColors light) {
        super();
        this.dark = dark;
        this.light = light;
    }

    public String toString() {
        return "ThemeX(dark=" + this.dark + ", light=" + this.light + ")";
    }

    public int hashCode() {
        // Combines the two child hashes with factor 31, counting a null child as 0.
        return (this.dark != null ? this.dark.hashCode() : 0) * 31 + (this.light != null ? this.light.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThemeColors) {
                ThemeColors that = (ThemeColors)other;
                if (Intrinsics.areEqual(this.dark, that.dark) && Intrinsics.areEqual(this.light, that.light)) {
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
        // Neither child is null-checked or marked in the Parcel, so both must be present before
        // parceling. A null child throws NullPointerException.
        this.dark.writeToParcel(parcel, 0);
        this.light.writeToParcel(parcel, 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // The argument order matches the write order. DarkColors reads first from the shared
            // Parcel, then LightColors reads its two strings.
            return new ThemeColors((DarkColors)DarkColors.CREATOR.createFromParcel(in), (LightColors)LightColors.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new ThemeColors[size];
        }
    }
}
