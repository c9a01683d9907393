/*
 * Merchant identifiers attached to a user: a merchant code, a merchant id and a QR code, each a
 * nullable Long mapped to a JSON key. All three pass through a Parcel with writeValue and
 * readValue so that nulls survive. They are written and read in the same order, merchantCode,
 * merchantId, qrcode, and both methods must change together.
 */
package com.brivono.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserMerchantInfo implements Parcelable {

    @SerializedName("merchantCode")
    private Long merchantCode;

    @SerializedName("merchantId")
    private Long merchantId;

    /**
     * The JSON key is "qrcode", the same as the field name.
     */
    @SerializedName("qrcode")
    private Long qrcode;

    public Long getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(Long merchantCode) {
        this.merchantCode = merchantCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getQrcode() {
        return qrcode;
    }

    public void setQrcode(Long qrcode) {
        this.qrcode = qrcode;
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each Long, or a null tag instead, so the reader needs
        // no separate flag to know whether a value is present.
        dest.writeValue(this.merchantCode);
        dest.writeValue(this.merchantId);
        dest.writeValue(this.qrcode);
    }

    /**
     * Leaves all three values null; Gson can use it when reading JSON.
     */
    public UserMerchantInfo() {
    }

    protected UserMerchantInfo(Parcel in) {
        // Each readValue returns the Long or null written in the same position.
        this.merchantCode = (Long) in.readValue(Long.class.getClassLoader());
        this.merchantId = (Long) in.readValue(Long.class.getClassLoader());
        this.qrcode = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserMerchantInfo> CREATOR = new Parcelable.Creator<UserMerchantInfo>() {
        @Override
        public UserMerchantInfo createFromParcel(Parcel source) {
            return new UserMerchantInfo(source);
        }

        @Override
        public UserMerchantInfo[] newArray(int size) {
            return new UserMerchantInfo[size];
        }
    };
}
