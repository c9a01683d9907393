/*
 * Holds one app entry that Gson fills from JSON through the serialized names, and that moves
 * between Android components as a Parcel. writeToParcel writes id, name, theme, title and url in
 * that order. Creator.createFromParcel reads them back in the same order and hands the theme to
 * ThemeConfig.CREATOR, so the two methods must change together or every later field shifts. equals
 * and hashCode cover all five fields, including url, which setUrl can change after construction.
 */
package app.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppItem implements Parcelable {
    /**
     * The Android Parcelable mechanism looks up this static field to rebuild AppItem instances
     * from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName(value="id")
    private final String id;
    @SerializedName(value="name")
    private final String name;
    @SerializedName(value="theme")
    private final ThemeConfig theme;
    @SerializedName(value="title")
    private final String title;
    @SerializedName(value="url")
    private String url;

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads the fields in exactly the order writeToParcel wrote them. ThemeConfig's
            // creator reads the theme inline from the same parcel, so its data sits between name
            // and title.
            return new AppItem(parcel.readString(), parcel.readString(), (ThemeConfig) ThemeConfig.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new AppItem[size];
        }
    }

    /**
     * Any argument may be null for equals, hashCode and toString, but writeToParcel calls a method
     * on theme directly, so theme must be non-null before the item is parcelled.
     */
    public AppItem(String id, String name, ThemeConfig theme, String title, String url) {
        this.id = id;
        this.name = name;
        this.theme = theme;
        this.title = title;
        this.url = url;
    }

    public final String getId() {
        return this.id;
    }

    public final ThemeConfig getTheme() {
        return this.theme;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Compares each field with Intrinsics.areEqual, which treats two nulls as equal. The first
     * mismatch falls through to equal = false.
     */
    public boolean equals(Object object) {
        boolean equal = true;
        if (this != object) {
            if (object instanceof AppItem) {
                AppItem appItem = (AppItem) object;
                if (Intrinsics.areEqual(this.id, appItem.id)) {
                    if (Intrinsics.areEqual(this.name, appItem.name)) {
                        if (Intrinsics.areEqual(this.theme, appItem.theme)) {
                            if (Intrinsics.areEqual(this.title, appItem.title)) {
                                if (Intrinsics.areEqual(this.url, appItem.url)) {
                                    return equal;
                                }
                            }
                        }
                    }
                }
            }
            equal = false;
        }
        return equal;
    }

    /**
     * Folds the five field hashes with multiplier 31, counting null as 0: for hashes a to e the
     * result is (((a*31+b)*31+c)*31+d)*31+e in int arithmetic that wraps on overflow. Because url
     * is part of the hash, an item used as a HashMap key or HashSet member can no longer be found
     * after setUrl changes it.
     */
    public int hashCode() {
        int hashCode;
        int urlHash = 0;
        String id = this.id;
        if (id != null) {
            hashCode = id.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 31;
        String name = this.name;
        if (name != null) {
            hashCode += name.hashCode();
        } else {
            hashCode += 0;
        }
        hashCode *= 31;
        ThemeConfig themeConfig = this.theme;
        if (themeConfig != null) {
            hashCode += themeConfig.hashCode();
        } else {
            hashCode += 0;
        }
        hashCode *= 31;
        String title = this.title;
        if (title != null) {
            hashCode += title.hashCode();
        } else {
            hashCode += 0;
        }
        hashCode *= 31;
        String url = this.url;
        if (url != null) {
            urlHash = url.hashCode();
        }
        // url's hash is added after the last multiply, so an item whose other fields are all null
        // hashes to exactly url.hashCode().
        return hashCode + urlHash;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Apps(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", theme=");
        stringBuilder.append(this.theme);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", url=");
        stringBuilder.append(this.url);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // The theme is written inline, matching the inline read in Creator. A null theme throws
        // NullPointerException here.
        this.theme.writeToParcel(parcel, 0);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }
}
