/*
 * Holds a background color string and a text color string for the light variant. Gson fills them
 * from the JSON keys shown, and the class is passed between Android components as a Parcelable.
 * writeToParcel and ParcelCreator must stay in step: both write and read the two strings in the
 * same order, background first.
 */
package app.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class LightColors implements Parcelable {
    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("backgroundColor")
    private final String backgroundColor;
    @SerializedName("textColor")
    private final String textColor;

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public LightColors(String backgroundColor, String textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public String toString() {
        return "LightX(backgroundColor=" + this.backgroundColor + ", textColor=" + this.textColor + ")";
    }

    public int hashCode() {
        // A null field counts as 0. With a null background and text "a", the result is 0 * 31 + 97
        // = 97.
        return (this.backgroundColor != null ? this.backgroundColor.hashCode() : 0) * 31 + (this.textColor != null ? this.textColor.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LightColors) {
                LightColors that = (LightColors)other;
                // areEqual treats two nulls as equal, which matches how hashCode handles null.
                if (Intrinsics.areEqual(this.backgroundColor, that.backgroundColor) && Intrinsics.areEqual(this.textColor, that.textColor)) {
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
        parcel.writeString(this.textColor);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString returns the
            // background, which was written first.
            return new LightColors(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new LightColors[size];
        }
    }
}
