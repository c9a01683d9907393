/*
 * Bundles everything returned for a payment order: discount, loyalty cards, payment account,
 * payment info, reward info and a type. Gson builds it from JSON, and it is parcelled by nesting
 * each Parcelable child and storing the type as an ordinal. Only the six fields declared here are
 * written; nothing from the Response superclass goes into the parcel.
 */
package com.brivono.android.data.model.user.paymentorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivono.android.data.model.info.destination.DiscountInfo;
import com.brivono.android.data.model.info.destination.LoyaltyCardInfo;
import com.brivono.android.data.model.info.destination.PaymentInfoType;
import com.brivono.common.data.model.Response;

import java.util.ArrayList;
import java.util.List;

public class UserPaymentOrderInfoResponse extends Response implements Parcelable {

    @SerializedName("discountInfo")
    private DiscountInfo discountInfo;
    @SerializedName("loyaltyCardInfos")
    private List<LoyaltyCardInfo> loyaltyCardInfos;
    @SerializedName("paymentAccount")
    private PaymentAccount paymentAccount;
    @SerializedName("paymentInfo")
    private PaymentInfo paymentInfo;
    @SerializedName("rewardInfo")
    private RewardInfo rewardInfo;
    @SerializedName("type")
    private PaymentInfoType type;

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

    public RewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public PaymentInfoType getType() {
        return type;
    }

    public void setType(PaymentInfoType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the child's class name before its contents, or a null marker, so
        // each child can be null and is rebuilt through its own CREATOR.
        dest.writeParcelable(this.discountInfo, flags);
        // Each loyalty card is written through writeValue, so LoyaltyCardInfo must be a type
        // Parcel can write.
        dest.writeList(this.loyaltyCardInfos);
        dest.writeParcelable(this.paymentAccount, flags);
        dest.writeParcelable(this.paymentInfo, flags);
        dest.writeParcelable(this.rewardInfo, flags);
        // The enum is stored as its ordinal, with -1 for null; changing the order of
        // PaymentInfoType's constants changes what a written ordinal decodes to.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    public UserPaymentOrderInfoResponse() {
    }

    /**
     * Reads follow the write order exactly; each nested object is loaded with its own class's
     * loader.
     */
    protected UserPaymentOrderInfoResponse(Parcel in) {
        this.discountInfo = in.readParcelable(DiscountInfo.class.getClassLoader());
        // A fresh list is always made before readList, so loyaltyCardInfos is non-null after
        // unparcelling even if it was null when written.
        this.loyaltyCardInfos = new ArrayList<LoyaltyCardInfo>();
        in.readList(this.loyaltyCardInfos, LoyaltyCardInfo.class.getClassLoader());
        this.paymentAccount = in.readParcelable(PaymentAccount.class.getClassLoader());
        this.paymentInfo = in.readParcelable(PaymentInfo.class.getClassLoader());
        this.rewardInfo = in.readParcelable(RewardInfo.class.getClassLoader());
        int tmpType = in.readInt();
        // The ordinal indexes PaymentInfoType.values(), and -1 turns back into null.
        this.type = tmpType == -1 ? null : PaymentInfoType.values()[tmpType];
    }

    public static final Parcelable.Creator<UserPaymentOrderInfoResponse> CREATOR = new Parcelable.Creator<UserPaymentOrderInfoResponse>() {
        @Override
        public UserPaymentOrderInfoResponse createFromParcel(Parcel source) {
            return new UserPaymentOrderInfoResponse(source);
        }

        @Override
        public UserPaymentOrderInfoResponse[] newArray(int size) {
            return new UserPaymentOrderInfoResponse[size];
        }
    };
}
