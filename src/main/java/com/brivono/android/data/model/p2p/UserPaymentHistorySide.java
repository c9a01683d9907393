/*
 * Direction of a payment history entry, which Room stores as 0 for SENT or 1 for RECEIVED.
 */
package com.brivono.android.data.model.p2p;

import android.arch.persistence.room.TypeConverter;

public enum UserPaymentHistorySide {
    SENT(0),
    RECEIVED(1);

    /**
     * Scans the constants for a matching code, so 1 returns RECEIVED and 0 returns SENT.
     */
    @TypeConverter
    public static UserPaymentHistorySide getUserPaymentHistoryActionType(int value) {
        for (UserPaymentHistorySide possibleEnum : UserPaymentHistorySide.values()) {
            if (possibleEnum.value == value) {
                return possibleEnum;
            }
        }
        return null;
    }

    /**
     * A null is stored as -1. Unmatched integers read back as null from the converter above.
     */
    @TypeConverter
    public static int getUserPaymentHistoryActionTypeInt(UserPaymentHistorySide type) {
        return type == null ? -1 : type.value;
    }

    UserPaymentHistorySide(int value) {
        this.value = value;
    }

    private int value;
}
