/*
 * Campaign content shown with a payment result: an optional image block and a description, both
 * read by Gson and parcelled together. The image is written as a nested Parcelable, which records
 * its class name. That lets the constructor rebuild it with CampaignDetailImage's class loader.
 */
package com.brivono.android.data.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CampaignDetail implements Parcelable {

    @SerializedName("imageInfo")
    private CampaignDetailImage imageInfo;

    @SerializedName("description")
    private String description;

    public CampaignDetailImage getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(CampaignDetailImage imageInfo) {
        this.imageInfo = imageInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.imageInfo, flags);
        dest.writeString(this.description);
    }

    public CampaignDetail() {
    }

    /**
     * The order must match writeToParcel: image first, then description.
     */
    protected CampaignDetail(Parcel in) {
        this.imageInfo = in.readParcelable(CampaignDetailImage.class.getClassLoader());
        this.description = in.readString();
    }

    public static final Parcelable.Creator<CampaignDetail> CREATOR = new Parcelable.Creator<CampaignDetail>() {
        @Override
        public CampaignDetail createFromParcel(Parcel source) {
            return new CampaignDetail(source);
        }

        @Override
        public CampaignDetail[] newArray(int size) {
            return new CampaignDetail[size];
        }
    };
}
