/*
 * Groups the header, status bar and navigation bar colors for dark mode; Gson parses it, and it is
 * passed between components as a Parcel. writeToParcel writes the three parts inline as header,
 * statusBar, navigationBar. Creator reads them back in that order through each part's CREATOR, so
 * all three share one parcel stream and the two orders must match. The constructor takes statusBar
 * before navigationBar, unlike the field declaration order. Equality and hashing use all three
 * parts.
 */
package app.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DarkTheme implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName(value="header")
    private final HeaderColors header;
    @SerializedName(value="navigationBar")
    private final NavigationBar navigationBar;
    @SerializedName(value="statusBar")
    private final StatusBar statusBar;

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The arguments follow the constructor order (header, statusBar, navigationBar), which
            // is also the write order. The field declaration order has no effect here.
            return new DarkTheme((HeaderColors) HeaderColors.CREATOR.createFromParcel(parcel), (StatusBar) StatusBar.CREATOR.createFromParcel(parcel), (NavigationBar) NavigationBar.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new DarkTheme[size];
        }
    }

    public DarkTheme(HeaderColors header, StatusBar statusBar, NavigationBar navigationBar) {
        this.header = header;
        this.statusBar = statusBar;
        this.navigationBar = navigationBar;
    }

    public final HeaderColors getHeader() {
        return this.header;
    }

    public final NavigationBar getNavigationBar() {
        return this.navigationBar;
    }

    public final StatusBar getStatusBar() {
        return this.statusBar;
    }

    public boolean equals(Object object) {
        boolean equal = true;
        if (this != object) {
            if (object instanceof DarkTheme) {
                DarkTheme darkTheme = (DarkTheme) object;
                if (Intrinsics.areEqual(this.header, darkTheme.header)) {
                    if (Intrinsics.areEqual(this.statusBar, darkTheme.statusBar)) {
                        if (Intrinsics.areEqual(this.navigationBar, darkTheme.navigationBar)) {
                            return equal;
                        }
                    }
                }
            }
            equal = false;
        }
        return equal;
    }

    /**
     * Uses the order header, statusBar, navigationBar, the same as equals. If only navigationBar
     * is present, the result is just its hash, because it is added after the final multiply.
     */
    public int hashCode() {
        int hashCode;
        int navigationBarHash = 0;
        HeaderColors headerColors = this.header;
        if (headerColors != null) {
            hashCode = headerColors.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 31;
        StatusBar statusBar = this.statusBar;
        if (statusBar != null) {
            hashCode += statusBar.hashCode();
        } else {
            hashCode += 0;
        }
        hashCode *= 31;
        NavigationBar navigationBar = this.navigationBar;
        if (navigationBar != null) {
            navigationBarHash = navigationBar.hashCode();
        }
        return hashCode + navigationBarHash;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Dark(header=");
        stringBuilder.append(this.header);
        stringBuilder.append(", statusBar=");
        stringBuilder.append(this.statusBar);
        stringBuilder.append(", navigationBar=");
        stringBuilder.append(this.navigationBar);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each part must be non-null, because writeToParcel is called on it directly. A part missing
     * from the JSON leaves its field null and makes this line throw NullPointerException.
     */
    public void writeToParcel(Parcel parcel, int i) {
        this.header.writeToParcel(parcel, 0);
        this.statusBar.writeToParcel(parcel, 0);
        this.navigationBar.writeToParcel(parcel, 0);
    }
}
