/*
 * Describes a reward attached to a payment order: title, description, image, landing page, an
 * amount and an infinite flag. Gson fills it from JSON; writeToParcel and the Parcel constructor
 * move the six fields in the same order.
 */
package com.brivono.android.data.model.user.paymentorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardInfo implements Parcelable {

    @SerializedName("description")
    private String description;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("infinite")
    private Boolean infinite;
    @SerializedName("landingPage")
    private String landingPage;
    private Long rewardAmount;
    @SerializedName("title")
    private String title;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Boolean getInfinite() {
        return infinite;
    }

    public void setInfinite(Boolean infinite) {
        this.infinite = infinite;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public Long getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(Long rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        // writeValue is used for the boxed infinite and rewardAmount fields so that null is
        // written as a tagged null rather than failing on unboxing.
        dest.writeValue(this.infinite);
        dest.writeString(this.landingPage);
        dest.writeValue(this.rewardAmount);
        dest.writeString(this.title);
    }

    public RewardInfo() {
    }

    /**
     * The reads mirror writeToParcel in order; the casts on readValue rely on the Boolean and Long
     * written there.
     */
    protected RewardInfo(Parcel in) {
        this.description = in.readString();
        this.imageUrl = in.readString();
        this.infinite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.landingPage = in.readString();
        this.rewardAmount = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
    }

    public static final Parcelable.Creator<RewardInfo> CREATOR = new Parcelable.Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel source) {
            return new RewardInfo(source);
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };
}
