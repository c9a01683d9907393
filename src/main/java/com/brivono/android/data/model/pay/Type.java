/*
 * Code symbology with explicit integer codes, used by Room through BarcodeInfo's @TypeConverters
 * annotation; the reverse lookup scans all constants and returns null for an unknown code such as
 * 3.
 */
package com.brivono.android.data.model.pay;

import android.arch.persistence.room.TypeConverter;

public enum Type {
    BARCODE(0),
    QRCODE(1),
    DATA(2);

    @TypeConverter
    public static Type getType(int value) {
        for (Type possibleEnum : Type.values()) {
            if (possibleEnum.value == value) {
                return possibleEnum;
            }
        }
        return null;
    }

    @TypeConverter
    public static int getTypeInt(Type type) {
        return type.value;
    }

    Type(int value) {
        this.value = value;
    }

    private int value;
}
