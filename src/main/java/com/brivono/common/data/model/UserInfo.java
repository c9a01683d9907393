/*
 * User profile model that travels in two forms: Gson maps it to and from JSON through its
 * SerializedName keys, and Parcelable lets Android pass it between components. The nested
 * UserMerchantInfo goes along in both forms, and that field also names a Room type converter.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel is read back in sequence with no field names.
 */
package com.brivono.common.data.model;

import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserInfo implements Parcelable {

    @SerializedName("userId")
    private String userId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @SerializedName("avatarUrl")
    private String avatarUrl;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("title")
    private String title;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public boolean isPasswordExist() {
        return passwordExist;
    }

    public void setPasswordExist(boolean passwordExist) {
        this.passwordExist = passwordExist;
    }

    @SerializedName("userCode")
    private String userCode;

    /**
     * Written to a Parcel as a single byte, 1 for true and 0 for false.
     */
    @SerializedName("passwordExist")
    private boolean passwordExist;

    @SerializedName("phoneNumberId")
    private String phoneNumberId;


    @SerializedName("userMerchantInfo")
    @TypeConverters(UserMerchantInfoConverter.class)
    private UserMerchantInfo userMerchantInfo;

    public UserMerchantInfo getUserMerchantInfo() {
        return userMerchantInfo;
    }

    public void setUserMerchantInfo(UserMerchantInfo userMerchantInfo) {
        this.userMerchantInfo = userMerchantInfo;
    }

    public String getPhoneNumberId() {
        return phoneNumberId;
    }

    public void setPhoneNumberId(String phoneNumberId){this.phoneNumberId = phoneNumberId;}

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * Used by Gson and by the empty fallback in LocalStorage.loadUserInfo; every field starts as
     * null or false.
     */
    public UserInfo() {
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is avatarUrl, identifier, phoneNumber, title, userId, passwordExist,
        // userCode, phoneNumberId, accountNumber, userMerchantInfo; a new field must go in at the
        // same position in UserInfo(Parcel).
        dest.writeString(this.avatarUrl);
        dest.writeString(this.identifier);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.title);
        dest.writeString(this.userId);
        dest.writeByte(this.passwordExist ? (byte) 1 : (byte) 0);
        dest.writeString(this.userCode);
        dest.writeString(this.phoneNumberId);
        dest.writeString(this.accountNumber);
        // writeParcelable records the class name before the data and writes a null marker when
        // userMerchantInfo is null, so a null value survives the round trip.
        dest.writeParcelable(this.userMerchantInfo, flags);

    }

    protected UserInfo(Parcel in) {
        this.avatarUrl = in.readString();
        this.identifier = in.readString();
        this.phoneNumber = in.readString();
        this.title = in.readString();
        this.userId = in.readString();
        // Any nonzero byte reads back as true.
        this.passwordExist = in.readByte() != 0;
        this.userCode = in.readString();
        this.phoneNumberId = in.readString();
        this.accountNumber = in.readString();
        // The class loader of UserMerchantInfo lets the Parcel find that class and its CREATOR
        // when it rebuilds the nested object.
        this.userMerchantInfo = in.readParcelable(UserMerchantInfo.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild a UserInfo from a Parcel; Gson skips it
     * because it is static.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of nulls that the Parcel then fills when reading UserInfo arrays.
            return new UserInfo[size];
        }
    };
}
