/*
 * Holds a campaign image's address and the link tied to it, as two strings read from JSON and
 * written to a Parcel in the order imageLink then imageUrl. CampaignDetail embeds this type and
 * relies on its CREATOR when reading itself back.
 */
package com.brivono.android.data.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CampaignDetailImage implements Parcelable {

    @SerializedName("imageLink")
    private String imageLink;

    @SerializedName("imageUrl")
    private String imageUrl;

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageLink);
        dest.writeString(this.imageUrl);
    }

    public CampaignDetailImage() {
    }

    /**
     * Reads in the same order as writeToParcel; swapping the two calls would exchange the link and
     * the image address.
     */
    protected CampaignDetailImage(Parcel in) {
        this.imageLink = in.readString();
        this.imageUrl = in.readString();
    }

    public static final Parcelable.Creator<CampaignDetailImage> CREATOR = new Parcelable.Creator<CampaignDetailImage>() {
        @Override
        public CampaignDetailImage createFromParcel(Parcel source) {
            return new CampaignDetailImage(source);
        }

        @Override
        public CampaignDetailImage[] newArray(int size) {
            return new CampaignDetailImage[size];
        }
    };
}
