/*
 * Carries a user's identity, contact and account details, which Gson fills from JSON through the
 * @SerializedName keys, and lets the object pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR is
 * how Android rebuilds instances from that stream.
 */
package com.brivono.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserTransactionInfo implements Parcelable {
    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("identifier")
    private String identifier;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("title")
    private String title;
    @SerializedName("userId")
    private String userId;
    @SerializedName("passwordExist")
    private boolean passwordExist;
    @SerializedName("userCode")
    private String userCode;
    @SerializedName("phoneNumberId")
    private String phoneNumberId;
    @SerializedName("accountNumber")
    private String accountNumber;

    public boolean isPasswordExist() {
        return passwordExist;
    }

    public void setPasswordExist(boolean passwordExist) {
        this.passwordExist = passwordExist;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPhoneNumberId() {
        return phoneNumberId;
    }

    public void setPhoneNumberId(String phoneNumberId) {
        this.phoneNumberId = phoneNumberId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatarUrl);
        dest.writeString(this.identifier);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.title);
        dest.writeString(this.userId);
        // The flag goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.passwordExist ? (byte) 1 : (byte) 0);
        dest.writeString(this.userCode);
        dest.writeString(this.phoneNumberId);
        dest.writeString(this.accountNumber);
    }

    /**
     * Leaves every string null and the flag false until setters or Gson fill them.
     */
    public UserTransactionInfo() {
    }

    protected UserTransactionInfo(Parcel in) {
        this.avatarUrl = in.readString();
        this.identifier = in.readString();
        this.phoneNumber = in.readString();
        this.title = in.readString();
        this.userId = in.readString();
        // Any non-zero byte counts as true, so the 1 written above comes back as true.
        this.passwordExist = in.readByte() != 0;
        this.userCode = in.readString();
        this.phoneNumberId = in.readString();
        this.accountNumber = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor, and
     * newArray to allocate typed arrays.
     */
    public static final Parcelable.Creator<UserTransactionInfo> CREATOR = new Parcelable.Creator<UserTransactionInfo>() {
        @Override
        public UserTransactionInfo createFromParcel(Parcel source) {
            return new UserTransactionInfo(source);
        }

        @Override
        public UserTransactionInfo[] newArray(int size) {
            return new UserTransactionInfo[size];
        }
    };
}
