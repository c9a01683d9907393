/*
 * Top-level theme value holding a dark theme and a LightConfig, which Gson maps from "dark" and
 * "light". It is passed between Android components as a Parcelable. writeToParcel hands off to
 * each child in turn, dark then light, and the creator rebuilds them in that order. LightConfig in
 * turn reads its header, status bar and navigation bar.
 */
package app.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class ThemeConfig implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("dark")
    private final DarkTheme dark;
    @SerializedName("light")
    private final LightConfig light;

    public final DarkTheme getDark() {
        return this.dark;
    }

    public final LightConfig getLight() {
        return this.light;
    }

    public ThemeConfig(DarkTheme dark, LightConfig light) {
        super();
        this.dark = dark;
        this.light = light;
    }

    public String toString() {
        return "Theme(dark=" + this.dark + ", light=" + this.light + ")";
    }

    public int hashCode() {
        // A null child adds 0, so an instance with both children null hashes to 0.
        return (this.dark != null ? this.dark.hashCode() : 0) * 31 + (this.light != null ? this.light.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThemeConfig) {
                ThemeConfig that = (ThemeConfig)other;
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
        // Both children are used without a null check, so parceling requires both to be non-null.
        this.dark.writeToParcel(parcel, 0);
        this.light.writeToParcel(parcel, 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Reading dark first keeps the Parcel position lined up with the write order above.
            return new ThemeConfig((DarkTheme)DarkTheme.CREATOR.createFromParcel(in), (LightConfig)LightConfig.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new ThemeConfig[size];
        }
    }
}
