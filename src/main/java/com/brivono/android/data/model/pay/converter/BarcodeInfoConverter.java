/*
 * Converts a BarcodeInfo to and from a JSON string with Gson, so Room can keep it in a single text
 * column, and passes null through unchanged in both directions. The class is also Parcelable but
 * carries no state: it writes nothing and its Parcel constructor reads nothing, so unparceling
 * just yields a fresh instance.
 */
package com.brivono.android.data.model.pay.converter;

import android.arch.persistence.room.TypeConverter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivono.android.data.model.pay.BarcodeInfo;

import java.lang.reflect.Type;

public class BarcodeInfoConverter implements Parcelable {

    @TypeConverter
    public String fromOptionValuesList(BarcodeInfo optionValues) {
        if (optionValues == null) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken gives Gson the BarcodeInfo type, and a new Gson is built on each
        // call, so converter calls share no instance.
        Type type = new TypeToken<BarcodeInfo>() {
        }.getType();
        return gson.toJson(optionValues, type);
    }

    @TypeConverter
    public BarcodeInfo toOptionValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<BarcodeInfo>() {
        }.getType();
        return gson.fromJson(optionValuesString, type);
    }

    public BarcodeInfoConverter() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, which matches the Parcel constructor reading nothing back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected BarcodeInfoConverter(Parcel in) {
    }

    public static final Creator<BarcodeInfoConverter> CREATOR = new Creator<BarcodeInfoConverter>() {
        @Override
        public BarcodeInfoConverter createFromParcel(Parcel source) {
            return new BarcodeInfoConverter(source);
        }

        @Override
        public BarcodeInfoConverter[] newArray(int size) {
            return new BarcodeInfoConverter[size];
        }
    };
}
