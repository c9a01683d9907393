/*
 * Media kinds with stable integer codes for Room columns; UNKNOWN owns -1, which is also the code
 * written for a null value, so storing null and reading it back yields UNKNOWN rather than null.
 */
package com.brivono.android.data.model.p2p;

import android.arch.persistence.room.TypeConverter;

public enum UserPaymentHistoryMediaType {
    IMAGE(0),
    VIDEO(1),
    STICKER(2),
    UNKNOWN(-1);

    /**
     * Linear scan over the constants; integers other than -1, 0, 1 and 2 come back as null.
     */
    @TypeConverter
    public static UserPaymentHistoryMediaType getUserPaymentHistoryMediaType(int value) {
        for (UserPaymentHistoryMediaType possibleEnum : UserPaymentHistoryMediaType.values()) {
            if (possibleEnum.value == value) {
                return possibleEnum;
            }
        }
        return null;
    }

    @TypeConverter
    public static int getUserPaymentHistoryMediaTypeInt(UserPaymentHistoryMediaType type) {
        if(type!=null) {
            return type.value;
        }
        return -1;
    }

    UserPaymentHistoryMediaType(int value) {
        this.value = value;
    }

    private int value;
}
