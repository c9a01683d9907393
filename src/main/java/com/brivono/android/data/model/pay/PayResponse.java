/*
 * Result of a completed payment as parsed by Gson: amounts, descriptions, transaction identifiers,
 * the paying user, a campaign and a barcode. It is passed between screens as a Parcelable.
 * writeToParcel and the protected Parcel constructor walk the fields in one shared order.
 * Primitives and strings are written directly, nested objects as Parcelables, and the two enums as
 * ordinals with -1 for null.
 */
package com.brivono.android.data.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivono.android.data.model.info.destination.PaymentInfoType;
import com.brivono.common.data.model.Response;
import com.brivono.common.data.model.UserInfo;

public class PayResponse extends Response implements Parcelable {

    @SerializedName("amount")
    private int amount;

    @SerializedName("balance")
    private int balance;

    @SerializedName("description")
    private String description;

    @SerializedName("billDescription")
    private String billDescription;

    @SerializedName("paymentSuccessStrategy")
    private PaySuccessStrategy paySuccessStrategy;

    @SerializedName("statusType")
    private String statusType;

    @SerializedName("transactionDate")
    private String transactionDate;

    @SerializedName("transactionId")
    private long transactionId;

    @SerializedName("trackNumber")
    private String trackNumber;

    /**
     * The JSON key transactionType fills this field, whose name and accessor use PaymentInfoType
     * instead.
     */
    @SerializedName("transactionType")
    private PaymentInfoType paymentInfoType;

    @SerializedName("user")
    private UserInfo userInfo;

    @SerializedName("paymentSuccessMessage")
    private String paymentSuccessMessage;

    @SerializedName("campaign")
    private CampaignDetail campaign;

    @SerializedName("barcodeInfo")
    private BarcodeInfo barcodeInfo;

    public BarcodeInfo getBarcodeInfo() {
        return barcodeInfo;
    }

    public void setBarcodeInfo(BarcodeInfo barcodeInfo) {
        this.barcodeInfo = barcodeInfo;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBillDescription() {
        return billDescription;
    }

    public void setBillDescription(String billDescription) {
        this.billDescription = billDescription;
    }

    public PaySuccessStrategy getPaySuccessStrategy() {
        return paySuccessStrategy;
    }

    public void setPaySuccessStrategy(PaySuccessStrategy paySuccessStrategy) {
        this.paySuccessStrategy = paySuccessStrategy;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public String getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(String trackNumber) {
        this.trackNumber = trackNumber;
    }

    public PaymentInfoType getPaymentInfoType() {
        return paymentInfoType;
    }

    public void setPaymentInfoType(PaymentInfoType paymentInfoType) {
        this.paymentInfoType = paymentInfoType;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getPaymentSuccessMessage() {
        return paymentSuccessMessage;
    }

    public void setPaymentSuccessMessage(String paymentSuccessMessage) {
        this.paymentSuccessMessage = paymentSuccessMessage;
    }

    public CampaignDetail getCampaign() {
        return campaign;
    }

    public void setCampaign(CampaignDetail campaign) {
        this.campaign = campaign;
    }

    public PayResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the Parcel layout; a new field must be added at the same
        // position in the constructor, or every later read picks up the wrong value.
        dest.writeInt(this.amount);
        dest.writeInt(this.balance);
        dest.writeString(this.description);
        dest.writeString(this.billDescription);
        // The enum is encoded as its ordinal; with the declared order DEFAULT, NO_RATE, GIFT, a
        // GIFT strategy writes 2 and null writes -1.
        dest.writeInt(this.paySuccessStrategy == null ? -1 : this.paySuccessStrategy.ordinal());
        dest.writeString(this.statusType);
        dest.writeString(this.transactionDate);
        dest.writeLong(this.transactionId);
        dest.writeString(this.trackNumber);
        dest.writeInt(this.paymentInfoType != null ? this.paymentInfoType.ordinal() : -1);
        // writeParcelable stores the class name before the object's own data, which lets
        // readParcelable recreate UserInfo, CampaignDetail and BarcodeInfo; a null value is
        // written and read back as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.paymentSuccessMessage);
        dest.writeParcelable(this.campaign, flags);
        dest.writeParcelable(this.barcodeInfo, flags);
    }

    protected PayResponse(Parcel in) {
        // Mirrors writeToParcel step by step; transactionId is read with readLong because it was
        // written with writeLong, and mixing sizes would shift all following reads.
        this.amount = in.readInt();
        this.balance = in.readInt();
        this.description = in.readString();
        this.billDescription = in.readString();
        int tmpPaySuccessStrategy = in.readInt();
        // -1 maps back to null; any other value indexes values(), so 2 becomes GIFT as long as the
        // enum keeps its order.
        this.paySuccessStrategy = tmpPaySuccessStrategy == -1 ? null : PaySuccessStrategy.values()[tmpPaySuccessStrategy];
        this.statusType = in.readString();
        this.transactionDate = in.readString();
        this.transactionId = in.readLong();
        this.trackNumber = in.readString();
        int tmpPaymentInfoType = in.readInt();
        // PaymentInfoType uses the same scheme, so its ordinal at write time must still name the
        // same constant when read.
        this.paymentInfoType = tmpPaymentInfoType == -1 ? null : PaymentInfoType.values()[tmpPaymentInfoType];
        // Each nested value is rebuilt with its own class's loader, so each of these types must
        // itself be Parcelable.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.paymentSuccessMessage = in.readString();
        this.campaign = in.readParcelable(CampaignDetail.class.getClassLoader());
        this.barcodeInfo = in.readParcelable(BarcodeInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PayResponse> CREATOR = new Parcelable.Creator<PayResponse>() {
        @Override
        public PayResponse createFromParcel(Parcel source) {
            return new PayResponse(source);
        }

        @Override
        public PayResponse[] newArray(int size) {
            return new PayResponse[size];
        }
    };
}
