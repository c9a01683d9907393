package com.brivono.android.data.model.info.destination;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What is paid for: title, description, the selectable prices and the limits of a typed price.
 */
public class PaymentInfo implements Parcelable {

    @SerializedName("allowChangePrice")
    private boolean allowChangePrice;

    @SerializedName("allowMultiplePayment")
    private boolean allowMultiplePayment;

    @SerializedName("description")
    private String description;

    @SerializedName("maximumAmountCheckPrice")
    private long maximumAmountCheckPrice;

    @SerializedName("minimumAmountCheckPrice")
    private long minimumAmountCheckPrice;

    @SerializedName("priceRange")
    private PaymentInfoPriceRange[] paymentInfoPriceRange;

    @SerializedName("title")
    private String title;

    protected PaymentInfo(Parcel in) {
        allowChangePrice = in.readByte() != 0;
        allowMultiplePayment = in.readByte() != 0;
        description = in.readString();
        maximumAmountCheckPrice = in.readLong();
        minimumAmountCheckPrice = in.readLong();
        paymentInfoPriceRange = in.createTypedArray(PaymentInfoPriceRange.CREATOR);
        title = in.readString();
    }

    public boolean isAllowChangePrice() {
        return allowChangePrice;
    }

    public boolean isAllowMultiplePayment() {
        return allowMultiplePayment;
    }

    public String getDescription() {
        return description;
    }

    public long getMaximumAmountCheckPrice() {
        return maximumAmountCheckPrice;
    }

    public long getMinimumAmountCheckPrice() {
        return minimumAmountCheckPrice;
    }

    public PaymentInfoPriceRange[] getPaymentInfoPriceRange() {
        return paymentInfoPriceRange;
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
        dest.writeByte((byte) (allowChangePrice ? 1 : 0));
        dest.writeByte((byte) (allowMultiplePayment ? 1 : 0));
        dest.writeString(description);
        dest.writeLong(maximumAmountCheckPrice);
        dest.writeLong(minimumAmountCheckPrice);
        dest.writeTypedArray(paymentInfoPriceRange, flags);
        dest.writeString(title);
    }

    public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
        public PaymentInfo createFromParcel(Parcel in) {
            return new PaymentInfo(in);
        }

        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };
}
