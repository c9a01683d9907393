/*
 * Holds a response type plus optional account, payment, reward and discount objects and a loyalty
 * card list. Gson fills it from JSON using the serialized names, and it moves between Android
 * components as a Parcelable. writeToParcel stores the type as its ordinal, the nested objects as
 * Parcelables and the cards as a typed list, and the Parcel constructor reads them back in that
 * same order.
 */
package com.brivono.android.data.model.info.destination;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.brivono.android.data.model.user.paymentorder.PaymentAccount;
import com.brivono.common.data.model.Response;

import java.util.List;

public class PaymentResponse extends Response implements Parcelable {

    @SerializedName("type")
    private PaymentInfoType type;
    @SerializedName("paymentAccount")
    private PaymentAccount paymentAccount;
    @SerializedName("paymentInfo")
    private PaymentInfo paymentInfo;
    @SerializedName("rewardInfo")
    private PaymentRewardInfo paymentRewardInfo;
    @SerializedName("discountInfo")
    private DiscountInfo discountInfo;
    @SerializedName("loyaltyCardInfos")
    private List<LoyaltyCardInfo> loyaltyCardInfos;
    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public final static Parcelable.Creator<PaymentResponse> CREATOR = new Creator<PaymentResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public PaymentResponse createFromParcel(Parcel in) {
            return new PaymentResponse(in);
        }

        public PaymentResponse[] newArray(int size) {
            return (new PaymentResponse[size]);
        }

    };

    public DiscountInfo getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(DiscountInfo discountInfo) {
        this.discountInfo = discountInfo;
    }

    public List<LoyaltyCardInfo> getLoyaltyCardInfos() {
        return loyaltyCardInfos;
    }

    public void setLoyaltyCardInfos(List<LoyaltyCardInfo> loyaltyCardInfos) {
        this.loyaltyCardInfos = loyaltyCardInfos;
    }

    public PaymentInfoType getType() {
        return type;
    }

    public void setType(PaymentInfoType type) {
        this.type = type;
    }

    public PaymentAccount getPaymentAccount() {
        return paymentAccount;
    }

    public void setPaymentAccount(PaymentAccount paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public PaymentRewardInfo getPaymentRewardInfo() {
        return paymentRewardInfo;
    }

    public void setPaymentRewardInfo(PaymentRewardInfo paymentRewardInfo) {
        this.paymentRewardInfo = paymentRewardInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the object with a new Gson instance, so keys follow the SerializedName values;
     * for example paymentRewardInfo appears as rewardInfo.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1, otherwise as its ordinal; for example REWARD writes 1 and
        // CHARGE writes 2.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeParcelable(this.paymentAccount, flags);
        dest.writeParcelable(this.paymentInfo, flags);
        dest.writeParcelable(this.paymentRewardInfo, flags);
        dest.writeParcelable(this.discountInfo, flags);
        // writeTypedList writes -1 for a null list, which createTypedArrayList reads back as null,
        // so a null list and an empty list stay distinct.
        dest.writeTypedList(this.loyaltyCardInfos);
    }

    public PaymentResponse() {
    }

    protected PaymentResponse(Parcel in) {
        int tmpType = in.readInt();
        // -1 decodes to null and any other value indexes values(); an int outside the constants'
        // range would throw ArrayIndexOutOfBoundsException.
        this.type = tmpType == -1 ? null : PaymentInfoType.values()[tmpType];
        // Each nested object is read with its own class's loader, in the order writeToParcel wrote
        // them.
        this.paymentAccount = in.readParcelable(PaymentAccount.class.getClassLoader());
        this.paymentInfo = in.readParcelable(PaymentInfo.class.getClassLoader());
        this.paymentRewardInfo = in.readParcelable(PaymentRewardInfo.class.getClassLoader());
        this.discountInfo = in.readParcelable(DiscountInfo.class.getClassLoader());
        this.loyaltyCardInfos = in.createTypedArrayList(LoyaltyCardInfo.CREATOR);
    }
}
