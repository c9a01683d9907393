/*
 * Registration form data with nine fields, each tied to a JSON key through SerializedName and
 * copied to and from a Parcel. LocalStorage saves and loads it as JSON, and returns an empty
 * instance when none is stored. The Parcel form lists the fields in declaration order, so
 * writeToParcel and UserInfoRegister(Parcel) must stay in that same order.
 */
package com.brivono.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserInfoRegister implements Parcelable{

    /**
     * Gson leaves null fields out of its output by default, so unset fields do not appear in the
     * saved JSON.
     */
    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("avatarImage")
    private String avatarImage;

    /**
     * Boxed Integer, so an unset bank stays null instead of 0, both in JSON and in the Parcel.
     */
    @SerializedName("bankId")
    private Integer bankId;

    @SerializedName("documentOne")
    private String documentOne;

    @SerializedName("documentTwo")
    private String documentTwo;

    @SerializedName("familiarityDescription")
    private String familiarityDescription;

    @SerializedName("familiarityMethod")
    private String familiarityMethod;

    @SerializedName("inviterMerchantCode")
    private String inviterMerchantCode;

    @SerializedName("title")
    private String title;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }

    public Integer getBankId() {
        return bankId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public String getDocumentOne() {
        return documentOne;
    }

    public void setDocumentOne(String documentOne) {
        this.documentOne = documentOne;
    }

    public String getDocumentTwo() {
        return documentTwo;
    }

    public void setDocumentTwo(String documentTwo) {
        this.documentTwo = documentTwo;
    }

    public String getFamiliarityDescription() {
        return familiarityDescription;
    }

    public void setFamiliarityDescription(String familiarityDescription) {
        this.familiarityDescription = familiarityDescription;
    }

    public String getFamiliarityMethod() {
        return familiarityMethod;
    }

    public void setFamiliarityMethod(String familiarityMethod) {
        this.familiarityMethod = familiarityMethod;
    }

    public String getInviterMerchantCode() {
        return inviterMerchantCode;
    }

    public void setInviterMerchantCode(String inviterMerchantCode) {
        this.inviterMerchantCode = inviterMerchantCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is accountNumber, avatarImage, bankId, documentOne, documentTwo,
        // familiarityDescription, familiarityMethod, inviterMerchantCode, title; it must match the
        // reads in the Parcel constructor.
        dest.writeString(this.accountNumber);
        dest.writeString(this.avatarImage);
        // writeValue tags the value with its type and accepts null, which a plain writeInt could
        // not carry.
        dest.writeValue(this.bankId);
        dest.writeString(this.documentOne);
        dest.writeString(this.documentTwo);
        dest.writeString(this.familiarityDescription);
        dest.writeString(this.familiarityMethod);
        dest.writeString(this.inviterMerchantCode);
        dest.writeString(this.title);
    }

    /**
     * Leaves every field null; Gson and LocalStorage's empty fallback rely on it.
     */
    public UserInfoRegister() {
    }

    protected UserInfoRegister(Parcel in) {
        this.accountNumber = in.readString();
        this.avatarImage = in.readString();
        // readValue returns the Integer or null exactly as written, using Integer's class loader.
        this.bankId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.documentOne = in.readString();
        this.documentTwo = in.readString();
        this.familiarityDescription = in.readString();
        this.familiarityMethod = in.readString();
        this.inviterMerchantCode = in.readString();
        this.title = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<UserInfoRegister> CREATOR = new Parcelable.Creator<UserInfoRegister>() {
        @Override
        public UserInfoRegister createFromParcel(Parcel source) {
            return new UserInfoRegister(source);
        }

        @Override
        public UserInfoRegister[] newArray(int size) {
            // Returns an array of nulls that the Parcel then fills when reading arrays of this
            // type.
            return new UserInfoRegister[size];
        }
    };
}
