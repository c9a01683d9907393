package com.brivono.android.data.model.info.destination;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A reward instead of a payment. imageUrl points at a Lottie JSON animation; infinite loops it.
 */
public class PaymentRewardInfo implements Parcelable {

    @SerializedName("description")
    private String description;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("infinite")
    private boolean infinite;

    @SerializedName("rewardAmount")
    private long rewardAmount;

    @SerializedName("title")
    private String title;

    protected PaymentRewardInfo(Parcel in) {
        description = in.readString();
        imageUrl = in.readString();
        infinite = in.readByte() != 0;
        rewardAmount = in.readLong();
        title = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isInfinite() {
        return infinite;
    }

    public long getRewardAmount() {
        return rewardAmount;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (infinite ? 1 : 0));
        dest.writeLong(rewardAmount);
        dest.writeString(title);
    }

    public static final Creator<PaymentRewardInfo> CREATOR = new Creator<PaymentRewardInfo>() {
        public PaymentRewardInfo createFromParcel(Parcel in) {
            return new PaymentRewardInfo(in);
        }

        public PaymentRewardInfo[] newArray(int size) {
            return new PaymentRewardInfo[size];
        }
    };
}
