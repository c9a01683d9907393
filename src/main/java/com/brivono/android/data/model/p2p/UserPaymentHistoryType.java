/*
 * Content kind of a payment history entry, with integer codes for Room; null is written as -1,
 * which the reverse converter maps to UNKNOWN, so a null value comes back as UNKNOWN.
 */
package com.brivono.android.data.model.p2p;

import android.arch.persistence.room.TypeConverter;

public enum UserPaymentHistoryType {
    TEXT(0),
    MEDIA(1),
    ACTION(2),
    UNKNOWN(-1);

    /**
     * Any code outside -1 to 2, such as 3, returns null.
     */
    @TypeConverter
    public static UserPaymentHistoryType getUserPaymentHistoryType(int value) {
        for (UserPaymentHistoryType possibleEnum : UserPaymentHistoryType.values()) {
            if (possibleEnum.value == value) {
                return possibleEnum;
            }
        }
        return null;
    }

    @TypeConverter
    public static int getUserPaymentHistoryTypeInt(UserPaymentHistoryType type) {
        if(type!=null) {
            return type.value;
        }
        return -1;
    }

    UserPaymentHistoryType(int value) {
        this.value = value;
    }

    private int value;
}
