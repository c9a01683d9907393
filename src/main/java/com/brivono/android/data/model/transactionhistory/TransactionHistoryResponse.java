/*
 * One transaction-history entry that is both a Gson-mapped response and a Room row in the
 * TransactionHistory table, keyed by the transactionId from the JSON. The two enums are stored
 * through their own TypeConverter methods as explicit codes. The user object is flattened into
 * prefixed columns. barcodeInfo is left out of the table but is still parsed from JSON and carried
 * in parcels. The Parcelable side writes every field in a fixed order that the Parcel constructor
 * mirrors.
 */
package com.brivono.android.data.model.transactionhistory;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivono.android.data.model.pay.BarcodeInfo;
import com.brivono.common.data.model.Response;
import com.brivono.common.data.model.UserTransactionInfo;

@Entity(tableName = "TransactionHistory")
public class TransactionHistoryResponse extends Response implements Parcelable {

    /**
     * autoGenerate is off, so the key is the transactionId taken from the JSON, and two entries
     * with the same id map to the same row.
     */
    @PrimaryKey(autoGenerate = false)
    @SerializedName("transactionId")
    private long transactionId;

    @SerializedName("amount")
    private int amount;

    @SerializedName("description")
    private String description;

    @SerializedName("billDescription")
    private String billDescription;

    @SerializedName("trackNumber")
    private int trackNumber;

    @SerializedName("transactionDate")
    private String transactionDate;

    /**
     * Room converts this column with TransactionForType's static converters, so the table holds
     * the explicit code and not the ordinal.
     */
    @TypeConverters(TransactionForType.class)
    @SerializedName("transactionForType")
    private TransactionForType transactionForType;

    @TypeConverters(TransactionType.class)
    @SerializedName("transactionType")
    private TransactionType transactionType;

    @SerializedName("showDetail")
    private boolean showDetail;

    /**
     * Embedded with prefix "user", so each column of UserTransactionInfo is stored in this table
     * with "user" prepended to its name.
     */
    @SerializedName("user")
    @Embedded(prefix = "user")
    private UserTransactionInfo user;

    @SerializedName("balance")
    private long balance;

    /**
     * Ignored by Room, so an entry loaded from the database has barcodeInfo null even if the
     * original JSON had one; only JSON parsing and parcels fill it.
     */
    @SerializedName("barcodeInfo")
    @Ignore
    private BarcodeInfo barcodeInfo;

    public BarcodeInfo getBarcodeInfo() {
        return barcodeInfo;
    }

    public void setBarcodeInfo(BarcodeInfo barcodeInfo) {
        this.barcodeInfo = barcodeInfo;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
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

    public int getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public TransactionForType getTransactionForType() {
        return transactionForType;
    }

    public void setTransactionForType(TransactionForType transactionForType) {
        this.transactionForType = transactionForType;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public boolean isShowDetail() {
        return showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public UserTransactionInfo getUser() {
        return user;
    }

    public void setUser(UserTransactionInfo user) {
        this.user = user;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public TransactionHistoryResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.transactionId);
        dest.writeInt(this.amount);
        dest.writeString(this.description);
        dest.writeString(this.billDescription);
        dest.writeInt(this.trackNumber);
        dest.writeString(this.transactionDate);
        // Enums go into the parcel as ordinals, with -1 standing for null. This differs from the
        // explicit code Room stores, which is why the constructor indexes values() by ordinal
        // instead of calling the converter.
        dest.writeInt(this.transactionForType == null ? -1 : this.transactionForType.ordinal());
        dest.writeInt(this.transactionType == null ? -1 : this.transactionType.ordinal());
        // The boolean is packed as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.showDetail ? (byte) 1 : (byte) 0);
        // user and barcodeInfo go through writeParcelable, which also writes a null marker, and
        // the constructor reads each with its own class's loader.
        dest.writeParcelable(this.user, flags);
        dest.writeLong(this.balance);
        dest.writeParcelable(this.barcodeInfo, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field must go in at
     * the same position in both methods.
     */
    protected TransactionHistoryResponse(Parcel in) {
        this.transactionId = in.readLong();
        this.amount = in.readInt();
        this.description = in.readString();
        this.billDescription = in.readString();
        this.trackNumber = in.readInt();
        this.transactionDate = in.readString();
        int tmpTransactionForType = in.readInt();
        // With the current order, ordinal 2 maps back to CASHING, and -1 maps back to null.
        this.transactionForType = tmpTransactionForType == -1 ? null : TransactionForType.values()[tmpTransactionForType];
        int tmpTransactionType = in.readInt();
        this.transactionType = tmpTransactionType == -1 ? null : TransactionType.values()[tmpTransactionType];
        this.showDetail = in.readByte() != 0;
        this.user = in.readParcelable(UserTransactionInfo.class.getClassLoader());
        this.balance = in.readLong();
        this.barcodeInfo = in.readParcelable(BarcodeInfo.class.getClassLoader());
    }

    public static final Creator<TransactionHistoryResponse> CREATOR = new Creator<TransactionHistoryResponse>() {
        @Override
        public TransactionHistoryResponse createFromParcel(Parcel source) {
            return new TransactionHistoryResponse(source);
        }

        @Override
        public TransactionHistoryResponse[] newArray(int size) {
            return new TransactionHistoryResponse[size];
        }
    };
}
