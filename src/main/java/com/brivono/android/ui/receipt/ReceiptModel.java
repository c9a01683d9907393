/*
 * Holds everything a payment receipt screen shows and carries it between screens as a Parcelable.
 * One of two static factories builds it, from a fresh payment response or from a transaction
 * history entry; both copy the counterparty from the response and the sender from the passed user
 * info. Only the payment path fills the success strategy, the success message and the campaign
 * fields, so receipts built from history leave them null. writeToParcel and the Parcel constructor
 * must list the fields in the same order, because a Parcel is read back by position.
 */
package com.brivono.android.ui.receipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivono.android.data.model.pay.BarcodeInfo;
import com.brivono.android.data.model.pay.PayResponse;
import com.brivono.android.data.model.pay.PaySuccessStrategy;
import com.brivono.android.data.model.transactionhistory.TransactionHistoryResponse;
import com.brivono.common.data.model.UserInfo;

public class ReceiptModel implements Parcelable {

    /**
     * User id of the other party, copied from the user object attached to the response.
     */
    private String destId;

    /**
     * Sender name and image (srcName, srcImage) always come from the UserInfo argument, never from
     * the response.
     */
    private String srcName;

    private String destName;

    private String srcImage;

    private String destImage;

    private long amount;

    /**
     * Kept as text; the history factory converts its track number to a string before storing it.
     */
    private String trackNo;

    private String date;

    private String description;

    private String billDescription;

    private long transactionId;

    /**
     * Written to the Parcel by enum ordinal, so null needs its own marker.
     */
    private PaySuccessStrategy paySuccessStrategy;

    private String paymentSuccessMessage;

    /**
     * All three stay null unless a payment response carries a campaign; the two image fields also
     * need the campaign's image info.
     */
    private String campaignDescription,campaignImageUrl,campaignImageClikUrl;

    /**
     * Written as a nested Parcelable, so BarcodeInfo must itself implement Parcelable.
     */
    private BarcodeInfo barcodeInfo;

    public BarcodeInfo getBarcodeInfo() {
        return barcodeInfo;
    }

    public void setBarcodeInfo(BarcodeInfo barcodeInfo) {
        this.barcodeInfo = barcodeInfo;
    }

    public String getDestId() {
        return destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public String getSrcName() {
        return srcName;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public String getDestName() {
        return destName;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public String getSrcImage() {
        return srcImage;
    }

    public void setSrcImage(String srcImage) {
        this.srcImage = srcImage;
    }

    public String getDestImage() {
        return destImage;
    }

    public void setDestImage(String destImage) {
        this.destImage = destImage;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public PaySuccessStrategy getPaySuccessStrategy() {
        return paySuccessStrategy;
    }

    public void setPaySuccessStrategy(PaySuccessStrategy paySuccessStrategy) {
        this.paySuccessStrategy = paySuccessStrategy;
    }

    public String getPaymentSuccessMessage() {
        return paymentSuccessMessage;
    }

    public void setPaymentSuccessMessage(String paymentSuccessMessage) {
        this.paymentSuccessMessage = paymentSuccessMessage;
    }


    public String getCampaignDescription() {
        return campaignDescription;
    }

    public void setCampaignDescription(String campaignDescription) {
        this.campaignDescription = campaignDescription;
    }

    public String getCampaignImageUrl() {
        return campaignImageUrl;
    }

    public void setCampaignImageUrl(String campaignImageUrl) {
        this.campaignImageUrl = campaignImageUrl;
    }

    public String getCampaignImageClikUrl() {
        return campaignImageClikUrl;
    }

    public void setCampaignImageClikUrl(String campaignImageClikUrl) {
        this.campaignImageClikUrl = campaignImageClikUrl;
    }

    /**
     * Used by both factories; the protected Parcel constructor is the only other way an instance
     * is built.
     */
    public ReceiptModel () {}

    /**
     * Both payResponse.getUserInfo() and userInfo are dereferenced with no null check, so both
     * must be non-null or a NullPointerException is thrown.
     */
    public static ReceiptModel createFromPaymentResponse(PayResponse payResponse, UserInfo userInfo) {
        ReceiptModel model = new ReceiptModel();

        model.setBarcodeInfo(payResponse.getBarcodeInfo());

        model.setDestName(payResponse.getUserInfo().getTitle());
        model.setDestImage(payResponse.getUserInfo().getAvatarUrl());
        model.setDestId(payResponse.getUserInfo().getUserId());

        model.setSrcName(userInfo.getTitle());
        model.setSrcImage(userInfo.getAvatarUrl());

        model.setAmount(payResponse.getAmount());

        model.setDate(payResponse.getTransactionDate());

        model.setDescription(payResponse.getDescription());

        model.setTrackNo(payResponse.getTrackNumber());

        model.setTransactionId(payResponse.getTransactionId());

        model.setBillDescription(payResponse.getBillDescription());

        model.setPaySuccessStrategy(payResponse.getPaySuccessStrategy());

        model.setPaymentSuccessMessage(payResponse.getPaymentSuccessMessage());

        // When no campaign is attached, the description is set to null; otherwise the block below
        // assigns the same description again.
        model.setCampaignDescription(payResponse.getCampaign() != null ? payResponse.getCampaign().getDescription() : null);

        if (payResponse.getCampaign()!= null){
            model.setCampaignDescription(payResponse.getCampaign().getDescription());

        // A campaign without image info leaves the image URL and the click link null while still
        // keeping its description.
        if (payResponse.getCampaign().getImageInfo() != null){
            model.setCampaignImageUrl(payResponse.getCampaign().getImageInfo().getImageUrl());
            model.setCampaignImageClikUrl(payResponse.getCampaign().getImageInfo().getImageLink());
        }}

        return model;
    }

    /**
     * Does not set the success strategy, the success message or the campaign fields, so they stay
     * null; parceling such a receipt writes -1 for the strategy.
     */
    public static ReceiptModel createFromTransactionResponse(TransactionHistoryResponse transactionResponse, UserInfo userInfo) {
        ReceiptModel model = new ReceiptModel();

        model.setBarcodeInfo(transactionResponse.getBarcodeInfo());

        model.setDestName(transactionResponse.getUser().getTitle());
        model.setDestImage(transactionResponse.getUser().getAvatarUrl());
        model.setDestId(transactionResponse.getUser().getUserId());

        model.setSrcName(userInfo.getTitle());
        model.setSrcImage(userInfo.getAvatarUrl());

        model.setAmount(transactionResponse.getAmount());

        model.setDate(transactionResponse.getTransactionDate());

        model.setDescription(transactionResponse.getDescription());

        // Concatenating with an empty string stores the string form of whatever getTrackNumber
        // returns; for example, 1234 becomes "1234".
        model.setTrackNo("" + transactionResponse.getTrackNumber());

        model.setTransactionId(transactionResponse.getTransactionId());

        model.setBillDescription(transactionResponse.getBillDescription());

        return model;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format; adding a field means adding it at the same
        // position in the Parcel constructor.
        dest.writeString(this.destId);
        dest.writeString(this.srcName);
        dest.writeString(this.destName);
        dest.writeString(this.srcImage);
        dest.writeString(this.destImage);
        dest.writeLong(this.amount);
        dest.writeString(this.trackNo);
        dest.writeString(this.date);
        dest.writeString(this.description);
        dest.writeString(this.billDescription);
        dest.writeLong(this.transactionId);
        // -1 marks a null strategy; otherwise the ordinal is written. For example, a constant
        // declared third is written as 2.
        dest.writeInt(this.paySuccessStrategy == null ? -1 : this.paySuccessStrategy.ordinal());
        dest.writeString(this.paymentSuccessMessage);
        dest.writeString(this.campaignDescription);
        dest.writeString(this.campaignImageUrl);
        dest.writeString(this.campaignImageClikUrl);
        // The flags are passed through so BarcodeInfo can honour them when it writes its own
        // fields.
        dest.writeParcelable(this.barcodeInfo, flags);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; any mismatch shifts
     * every later field.
     */
    protected ReceiptModel(Parcel in) {
        this.destId = in.readString();
        this.srcName = in.readString();
        this.destName = in.readString();
        this.srcImage = in.readString();
        this.destImage = in.readString();
        this.amount = in.readLong();
        this.trackNo = in.readString();
        this.date = in.readString();
        this.description = in.readString();
        this.billDescription = in.readString();
        this.transactionId = in.readLong();
        int tmpPaySuccessStrategy = in.readInt();
        // -1 becomes null; any other value indexes values(). An ordinal only means the same
        // constant while the enum's declaration order stays unchanged, so reordering or inserting
        // constants changes what is decoded.
        this.paySuccessStrategy = tmpPaySuccessStrategy == -1 ? null : PaySuccessStrategy.values()[tmpPaySuccessStrategy];
        this.paymentSuccessMessage = in.readString();
        this.campaignDescription = in.readString();
        this.campaignImageUrl = in.readString();
        this.campaignImageClikUrl = in.readString();
        // BarcodeInfo's class loader is used to find the class named in the Parcel and build the
        // nested object.
        this.barcodeInfo = in.readParcelable(BarcodeInfo.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel and to create
     * typed arrays.
     */
    public static final Parcelable.Creator<ReceiptModel> CREATOR = new Parcelable.Creator<ReceiptModel>() {
        @Override
        public ReceiptModel createFromParcel(Parcel source) {
            return new ReceiptModel(source);
        }

        @Override
        public ReceiptModel[] newArray(int size) {
            return new ReceiptModel[size];
        }
    };
}
