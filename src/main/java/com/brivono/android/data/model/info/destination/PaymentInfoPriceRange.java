package com.brivono.android.data.model.info.destination;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One selectable price: title is the amount shown to the user, amount the one paid.
 */
public class PaymentInfoPriceRange implements Parcelable {

    @SerializedName("title")
    private long title;

    @SerializedName("amount")
    private long amount;

    public PaymentInfoPriceRange(long amount) {
        this.amount = amount;
    }

    protected PaymentInfoPriceRange(Parcel in) {
        title = in.readLong();
        amount = in.readLong();
    }

    public long getTitle() {
        return title;
    }

    public long getAmount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(title);
        dest.writeLong(amount);
    }

    public static final Creator<PaymentInfoPriceRange> CREATOR = new Creator<PaymentInfoPriceRange>() {
        public PaymentInfoPriceRange createFromParcel(Parcel in) {
            return new PaymentInfoPriceRange(in);
        }

        public PaymentInfoPriceRange[] newArray(int size) {
            return new PaymentInfoPriceRange[size];
        }
    };
}
