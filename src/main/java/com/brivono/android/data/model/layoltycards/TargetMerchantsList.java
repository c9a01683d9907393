package com.brivono.android.data.model.layoltycards;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A merchant where a loyalty card can be used.
 */
public class TargetMerchantsList implements Parcelable {

    @SerializedName("title")
    private String title;

    protected TargetMerchantsList(Parcel in) {
        title = in.readString();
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
        dest.writeString(title);
    }

    public static final Creator<TargetMerchantsList> CREATOR = new Creator<TargetMerchantsList>() {
        public TargetMerchantsList createFromParcel(Parcel in) {
            return new TargetMerchantsList(in);
        }

        public TargetMerchantsList[] newArray(int size) {
            return new TargetMerchantsList[size];
        }
    };
}
