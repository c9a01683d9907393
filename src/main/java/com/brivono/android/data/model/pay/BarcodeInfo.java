/*
 * Carries a code's symbology and its encoded text, filled by Gson from the type and value keys and
 * passed between components as a Parcelable. For Room, the type field is converted through the
 * explicit integer codes in Type. The Parcel path stores the enum ordinal instead.
 */
package com.brivono.android.data.model.pay;

import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BarcodeInfo implements Parcelable {

    @SerializedName("type")
    @TypeConverters(com.brivono.android.data.model.pay.Type.class)
    private com.brivono.android.data.model.pay.Type type;

    @SerializedName("value")
    private String value;

    public com.brivono.android.data.model.pay.Type getType() {
        return type;
    }

    public void setType(com.brivono.android.data.model.pay.Type type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BarcodeInfo() {
    }



    public static final Creator<BarcodeInfo> CREATOR = new Creator<BarcodeInfo>() {
        @Override
        public BarcodeInfo createFromParcel(Parcel source) {
            return new BarcodeInfo(source);
        }

        @Override
        public BarcodeInfo[] newArray(int size) {
            return new BarcodeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1; a QRCODE type writes ordinal 1, which the Parcel
        // constructor turns back into Type.values()[1].
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.value);
    }

    public BarcodeInfo(Parcel in) {
        int tmpType = in.readInt();
        // Indexing values() by ordinal ties the parcelled form to the declaration order of Type.
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
        this.value = in.readString();
    }
}
