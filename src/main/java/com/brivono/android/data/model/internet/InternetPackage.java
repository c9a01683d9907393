/*
 * Holds one internet package offer, read from JSON by Gson with each field bound to its key
 * through SerializedName, and passed between Android components as a Parcelable. The day and night
 * allowances are each split into an amount string and an InternetUnit. getTotalDays combines the
 * duration count with the day length of its duration type. writeToParcel and the Parcel
 * constructor handle the same eighteen fields in the same order, and keeping that order matched is
 * what lets a package survive the round trip.
 */
package com.brivono.android.data.model.internet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InternetPackage implements Parcelable {


    @SerializedName("amount")
    private long amount;

    @SerializedName("dayInternetAmount")
    private String dayInternetAmount;

    @SerializedName("dayInternetUnit")
    private InternetUnit dayInternetUnit;

    @SerializedName("description")
    private String description;

    /**
     * Counts units of durationType, and getTotalDays multiplies the two together.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("durationType")
    private InternetPackageDurationType durationType;

    @SerializedName("hasGift")
    private boolean hasGift;

    @SerializedName("hasSms")
    private boolean hasSms;

    @SerializedName("hasVoice")
    private boolean hasVoice;

    @SerializedName("nightInternetAmount")
    private String nightInternetAmount;

    @SerializedName("nightInternetUnit")
    private InternetUnit nightInternetUnit;

    @SerializedName("packageId")
    private String packageId;

    @SerializedName("simType")
    private InternetPackageSimType simType;

    @SerializedName("status")
    private InternetPackageStatus status;

    @SerializedName("taxAmount")
    private long taxAmount;

    @SerializedName("title")
    private String title;

    @SerializedName("totalAmount")
    private long totalAmount;

    @SerializedName("isPrevious")
    private boolean isPrevious;

    public boolean isPrevious() {
        return isPrevious;
    }

    public void setPrevious(boolean previous) {
        isPrevious = previous;
    }

    /**
     * Multiplies the count by the days per unit of the duration type. For example, a duration of 3
     * with MONTHLY gives 3 × 30 = 90 days, and any HOURLY package gives 0 because the value of
     * HOURLY is 0. durationType must be set, because it is used here without a null check.
     */
    public int getTotalDays() {
        return this.durationType.getValue() * duration;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getDayInternetAmount() {
        return dayInternetAmount;
    }

    public void setDayInternetAmount(String dayInternetAmount) {
        this.dayInternetAmount = dayInternetAmount;
    }

    public InternetUnit getDayInternetUnit() {
        return dayInternetUnit;
    }

    public void setDayInternetUnit(InternetUnit dayInternetUnit) {
        this.dayInternetUnit = dayInternetUnit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public InternetPackageDurationType getDurationType() {
        return durationType;
    }

    public void setDurationType(InternetPackageDurationType durationType) {
        this.durationType = durationType;
    }

    public boolean isHasGift() {
        return hasGift;
    }

    public void setHasGift(boolean hasGift) {
        this.hasGift = hasGift;
    }

    public boolean isHasSms() {
        return hasSms;
    }

    public void setHasSms(boolean hasSms) {
        this.hasSms = hasSms;
    }

    public boolean isHasVoice() {
        return hasVoice;
    }

    public void setHasVoice(boolean hasVoice) {
        this.hasVoice = hasVoice;
    }

    public String getNightInternetAmount() {
        return nightInternetAmount;
    }

    public void setNightInternetAmount(String nightInternetAmount) {
        this.nightInternetAmount = nightInternetAmount;
    }

    public InternetUnit getNightInternetUnit() {
        return nightInternetUnit;
    }

    public void setNightInternetUnit(InternetUnit nightInternetUnit) {
        this.nightInternetUnit = nightInternetUnit;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public InternetPackageSimType getSimType() {
        return simType;
    }

    public void setSimType(InternetPackageSimType simType) {
        this.simType = simType;
    }

    public InternetPackageStatus getStatus() {
        return status;
    }

    public void setStatus(InternetPackageStatus status) {
        this.status = status;
    }

    public long getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(long taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in exactly the order the Parcel constructor reads them, so changing
        // one side and not the other misreads every field that follows.
        dest.writeLong(this.amount);
        dest.writeString(this.dayInternetAmount);
        // Each enum is written as its ordinal, with -1 for null, and the constructor uses that
        // number as an index into values(). The order of the enum constants must therefore stay
        // stable.
        dest.writeInt(this.dayInternetUnit == null ? -1 : this.dayInternetUnit.ordinal());
        dest.writeString(this.description);
        dest.writeInt(this.duration);
        dest.writeInt(this.durationType == null ? -1 : this.durationType.ordinal());
        // Each boolean is written as a single byte, 1 for true and 0 for false, and the
        // constructor reads any non-zero byte back as true.
        dest.writeByte(this.hasGift ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasSms ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasVoice ? (byte) 1 : (byte) 0);
        dest.writeString(this.nightInternetAmount);
        dest.writeInt(this.nightInternetUnit == null ? -1 : this.nightInternetUnit.ordinal());
        dest.writeString(this.packageId);
        dest.writeInt(this.simType == null ? -1 : this.simType.ordinal());
        dest.writeInt(this.status != null ? this.status.ordinal() : -1);
        dest.writeLong(this.taxAmount);
        dest.writeString(this.title);
        dest.writeLong(this.totalAmount);
        // isPrevious is written last, so the constructor must also read it last.
        dest.writeByte(this.isPrevious ? (byte) 1 : (byte) 0);
    }

    public InternetPackage() {
    }

    protected InternetPackage(Parcel in) {
        this.amount = in.readLong();
        this.dayInternetAmount = in.readString();
        int tmpDayInternetUnit = in.readInt();
        // A -1 means the unit was null, and any other number is used as an InternetUnit ordinal.
        this.dayInternetUnit = tmpDayInternetUnit == -1 ? null : InternetUnit.values()[tmpDayInternetUnit];
        this.description = in.readString();
        this.duration = in.readInt();
        int tmpDurationType = in.readInt();
        this.durationType = tmpDurationType == -1 ? null : InternetPackageDurationType.values()[tmpDurationType];
        this.hasGift = in.readByte() != 0;
        this.hasSms = in.readByte() != 0;
        this.hasVoice = in.readByte() != 0;
        this.nightInternetAmount = in.readString();
        int tmpNightInternetUnit = in.readInt();
        this.nightInternetUnit = tmpNightInternetUnit == -1 ? null : InternetUnit.values()[tmpNightInternetUnit];
        this.packageId = in.readString();
        int tmpSimType = in.readInt();
        this.simType = tmpSimType == -1 ? null : InternetPackageSimType.values()[tmpSimType];
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : InternetPackageStatus.values()[tmpStatus];
        this.taxAmount = in.readLong();
        this.title = in.readString();
        this.totalAmount = in.readLong();
        this.isPrevious = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild packages, and InternetPackagesResponse
     * uses it to read its list of packages.
     */
    public static final Parcelable.Creator<InternetPackage> CREATOR = new Parcelable.Creator<InternetPackage>() {
        @Override
        public InternetPackage createFromParcel(Parcel source) {
            return new InternetPackage(source);
        }

        @Override
        public InternetPackage[] newArray(int size) {
            return new InternetPackage[size];
        }
    };
}
