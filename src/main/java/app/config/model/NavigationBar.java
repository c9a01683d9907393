/*
 * Holds a single background color string for the navigation bar. Gson reads it from JSON, and it
 * is parceled as one string so it can sit inside a larger Parcel.
 */
package app.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class NavigationBar implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("backgroundColor")
    private final String backgroundColor;

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public NavigationBar(String backgroundColor) {
        super();
        this.backgroundColor = backgroundColor;
    }

    public String toString() {
        return "NavigationBar(backgroundColor=" + this.backgroundColor + ")";
    }

    public int hashCode() {
        String backgroundColor = this.backgroundColor;
        // A null color hashes to 0, which is consistent with equals treating two null colors as
        // equal.
        return backgroundColor != null ? backgroundColor.hashCode() : 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigationBar) {
                NavigationBar that = (NavigationBar)other;
                // areEqual is null-safe, so two instances with null colors are equal.
                if (Intrinsics.areEqual(this.backgroundColor, that.backgroundColor)) {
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
        // Writes exactly one string, which the creator below reads back. A parent that writes
        // other values after this one relies on that one-string size.
        parcel.writeString(this.backgroundColor);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new NavigationBar(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new NavigationBar[size];
        }
    }
}
