/*
 * Holds a payment account's number, title, image URL, engagement URL and owning user id; Gson
 * fills it from JSON, and it moves between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor take the five fields in the same order, and CREATOR is the hook Android
 * calls to rebuild instances and arrays.
 */
package com.brivono.android.data.model.user.paymentorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentAccount implements Parcelable {

    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("paymentEngagementUrl")
    private String paymentEngagementUrl;
    @SerializedName("title")
    private String title;
    /**
     * This is a boxed Long, so an absent userId stays null rather than becoming 0.
     */
    @SerializedName("userId")
    private Long userId;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPaymentEngagementUrl() {
        return paymentEngagementUrl;
    }

    public void setPaymentEngagementUrl(String paymentEngagementUrl) {
        this.paymentEngagementUrl = paymentEngagementUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountNumber);
        dest.writeString(this.imageUrl);
        dest.writeString(this.paymentEngagementUrl);
        dest.writeString(this.title);
        // writeValue writes a type tag before the value, so a null userId comes back as null,
        // which writeLong could not do.
        dest.writeValue(this.userId);
    }

    public PaymentAccount() {
    }

    protected PaymentAccount(Parcel in) {
        this.accountNumber = in.readString();
        this.imageUrl = in.readString();
        this.paymentEngagementUrl = in.readString();
        this.title = in.readString();
        // readValue returns Object and needs the cast; a tagged null reads back as null.
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentAccount> CREATOR = new Parcelable.Creator<PaymentAccount>() {
        @Override
        public PaymentAccount createFromParcel(Parcel source) {
            return new PaymentAccount(source);
        }

        @Override
        public PaymentAccount[] newArray(int size) {
            return new PaymentAccount[size];
        }
    };
}
