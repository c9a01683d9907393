/*
 * Holds a discount's percent, title, description and badge URL, which Gson fills from JSON keys of
 * the same names, and is passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the four fields in the same order, since Parcel data carries no
 * field names.
 */
package com.brivono.android.data.model.info.destination;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DiscountInfo implements Parcelable {

    @SerializedName("discountPercent")
    private Long discountPercent;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("badgeUrl")
    private String badgeUrl;
    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public final static Parcelable.Creator<DiscountInfo> CREATOR = new Creator<DiscountInfo>() {


        @SuppressWarnings({
                "unchecked"
        })
        public DiscountInfo createFromParcel(Parcel in) {
            return new DiscountInfo(in);
        }

        public DiscountInfo[] newArray(int size) {
            return (new DiscountInfo[size]);
        }

    };

    public Long getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(Long discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null discountPercent survives the round
        // trip, which a plain writeLong would not allow.
        dest.writeValue(discountPercent);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(badgeUrl);
    }

    public DiscountInfo() {
    }

    protected DiscountInfo(Parcel in) {
        // Reads must follow the write order exactly, discountPercent, title, description,
        // badgeUrl; any shift would put strings into the wrong fields.
        this.discountPercent = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.description = in.readString();
        this.badgeUrl = in.readString();
    }

}
