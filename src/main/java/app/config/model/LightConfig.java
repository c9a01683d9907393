/*
 * Groups the header, status bar and navigation bar settings for the light look into one value.
 * Gson fills it from JSON, and it is passed across Android components as a Parcelable. Each child
 * writes itself into the same Parcel in a fixed order: header, then status bar, then navigation
 * bar. The creator reads them back through each child's CREATOR in that same order, so both sides
 * must change together.
 */
package app.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class LightConfig implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("header")
    private final HeaderColors header;
    @SerializedName("statusBar")
    private final StatusBar statusBar;
    @SerializedName("navigationBar")
    private final NavigationBar navigationBar;

    public final HeaderColors getHeader() {
        return this.header;
    }

    public final StatusBar getStatusBar() {
        return this.statusBar;
    }

    public final NavigationBar getNavigationBar() {
        return this.navigationBar;
    }

    public LightConfig(HeaderColors header, StatusBar statusBar, NavigationBar navigationBar) {
        super();
        this.header = header;
        this.statusBar = statusBar;
        this.navigationBar = navigationBar;
    }

    public String toString() {
        return "Light(header=" + this.header + ", statusBar=" + this.statusBar + ", navigationBar=" + this.navigationBar + ")";
    }

    public int hashCode() {
        // Uses the usual factor-31 combination, and a null child adds 0. An instance whose three
        // children are all null hashes to 0.
        return ((this.header != null ? this.header.hashCode() : 0) * 31 + (this.statusBar != null ? this.statusBar.hashCode() : 0)) * 31 + (this.navigationBar != null ? this.navigationBar.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LightConfig) {
                LightConfig that = (LightConfig)other;
                if (Intrinsics.areEqual(this.header, that.header) && Intrinsics.areEqual(this.statusBar, that.statusBar) && Intrinsics.areEqual(this.navigationBar, that.navigationBar)) {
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
        // No null marker is written, so every child must be non-null here or this throws
        // NullPointerException. The reader also expects all three children to be present.
        this.header.writeToParcel(parcel, 0);
        this.statusBar.writeToParcel(parcel, 0);
        this.navigationBar.writeToParcel(parcel, 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Each child CREATOR reads from the shared Parcel's current position, so the argument
            // order here must match the write order above.
            return new LightConfig((HeaderColors)HeaderColors.CREATOR.createFromParcel(in), (StatusBar)StatusBar.CREATOR.createFromParcel(in), (NavigationBar)NavigationBar.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new LightConfig[size];
        }
    }
}
