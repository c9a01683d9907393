/*
 * Describes how a payment is to be priced and described: whether the price may change or be paid
 * more than once, a discount, minimum and maximum check amounts, and a list of price ranges. Gson
 * fills it from JSON, and it is parcelled field by field in the order the Parcel constructor reads
 * it back.
 */
package com.brivono.android.data.model.user.paymentorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivono.android.data.model.info.destination.PaymentInfoPriceRange;

import java.util.ArrayList;
import java.util.List;

public class PaymentInfo implements Parcelable {

    /**
     * The boxed Boolean and Long fields let missing JSON keys stay null, and they are parcelled
     * with writeValue so that null survives the round trip.
     */
    @SerializedName("allowChangePrice")
    private Boolean allowChangePrice;
    @SerializedName("allowMultiplePayment")
    private Boolean allowMultiplePayment;
    @SerializedName("description")
    private String description;
    @SerializedName("discount")
    private Long discount;
    @SerializedName("maximumAmountCheckPrice")
    private Long maximumAmountCheckPrice;
    @SerializedName("minimumAmountCheckPrice")
    private Long minimumAmountCheckPrice;
    /**
     * This stays null until Gson or the setter fills it, yet after unparcelling it is never null,
     * because the constructor always assigns a new ArrayList first.
     */
    @SerializedName("priceRange")
    private List<PaymentInfoPriceRange> priceRange = null;
    @SerializedName("title")
    private String title;

    public Boolean getAllowChangePrice() {
        return allowChangePrice;
    }

    public void setAllowChangePrice(Boolean allowChangePrice) {
        this.allowChangePrice = allowChangePrice;
    }

    public Boolean getAllowMultiplePayment() {
        return allowMultiplePayment;
    }

    public void setAllowMultiplePayment(Boolean allowMultiplePayment) {
        this.allowMultiplePayment = allowMultiplePayment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getDiscount() {
        return discount;
    }

    public void setDiscount(Long discount) {
        this.discount = discount;
    }

    public Long getMaximumAmountCheckPrice() {
        return maximumAmountCheckPrice;
    }

    public void setMaximumAmountCheckPrice(Long maximumAmountCheckPrice) {
        this.maximumAmountCheckPrice = maximumAmountCheckPrice;
    }

    public Long getMinimumAmountCheckPrice() {
        return minimumAmountCheckPrice;
    }

    public void setMinimumAmountCheckPrice(Long minimumAmountCheckPrice) {
        this.minimumAmountCheckPrice = minimumAmountCheckPrice;
    }

    public List<PaymentInfoPriceRange> getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(List<PaymentInfoPriceRange> priceRange) {
        this.priceRange = priceRange;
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
        dest.writeValue(this.allowChangePrice);
        dest.writeValue(this.allowMultiplePayment);
        dest.writeString(this.description);
        dest.writeValue(this.discount);
        dest.writeValue(this.maximumAmountCheckPrice);
        dest.writeValue(this.minimumAmountCheckPrice);
        // Each element goes through writeValue, so every PaymentInfoPriceRange must be something Parcel can
        // write.
        dest.writeList(this.priceRange);
        dest.writeString(this.title);
    }

    public PaymentInfo() {
    }

    /**
     * The reads follow writeToParcel one for one; a mismatch shifts every later field.
     */
    protected PaymentInfo(Parcel in) {
        this.allowChangePrice = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowMultiplePayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.description = in.readString();
        this.discount = (Long) in.readValue(Long.class.getClassLoader());
        this.maximumAmountCheckPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.minimumAmountCheckPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.priceRange = new ArrayList<PaymentInfoPriceRange>();
        // Elements are rebuilt using PaymentInfoPriceRange's class loader and appended to the
        // empty list made just above, so a list written as null reads back empty.
        in.readList(this.priceRange, PaymentInfoPriceRange.class.getClassLoader());
        this.title = in.readString();
    }

    public static final Parcelable.Creator<PaymentInfo> CREATOR = new Parcelable.Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel source) {
            return new PaymentInfo(source);
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };
}
