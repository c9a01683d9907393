package com.brivono.android.data.model.info.destination;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A loyalty card usable for this payment; credit is taken off the amount when the card is used.
 */
public class LoyaltyCardInfo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("badgeUrl")
    private String badgeUrl;

    @SerializedName("credit")
    private Long credit;

    @SerializedName("editable")
    private boolean editable;

    @SerializedName("selected")
    private boolean selected;

    protected LoyaltyCardInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        badgeUrl = in.readString();
        credit = (Long) in.readValue(Long.class.getClassLoader());
        editable = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public Long getCredit() {
        return credit;
    }

    public boolean getEditable() {
        return editable;
    }

    public boolean getSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(badgeUrl);
        dest.writeValue(credit);
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<LoyaltyCardInfo> CREATOR = new Creator<LoyaltyCardInfo>() {
        public LoyaltyCardInfo createFromParcel(Parcel in) {
            return new LoyaltyCardInfo(in);
        }

        public LoyaltyCardInfo[] newArray(int size) {
            return new LoyaltyCardInfo[size];
        }
    };
}
