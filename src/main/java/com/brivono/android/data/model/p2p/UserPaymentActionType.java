/*
 * Maps payment action kinds to fixed integers so Room can store them; the int-to-enum converter
 * scans every constant and returns null for a code no constant holds, for example 5.
 */
package com.brivono.android.data.model.p2p;

import android.arch.persistence.room.TypeConverter;

public enum UserPaymentActionType {
    INTENT(0),
    URL(1);

    @TypeConverter
    public static UserPaymentActionType getUserPaymentActionType(int value) {
        for (UserPaymentActionType possibleEnum : UserPaymentActionType.values()) {
            if (possibleEnum.value == value) {
                return possibleEnum;
            }
        }
        return null;
    }

    @TypeConverter
    public static int getUserPaymentActionType(UserPaymentActionType type) {
        return type.value;
    }

    UserPaymentActionType(int value) {
        this.value = value;
    }

    private int value;
}
