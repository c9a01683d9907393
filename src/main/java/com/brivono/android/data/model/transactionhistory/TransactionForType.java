/*
 * Enum of what a transaction was for, where each constant carries an explicit int code that Room
 * stores and loads through the two static TypeConverter methods.
 */
package com.brivono.android.data.model.transactionhistory;

import android.arch.persistence.room.TypeConverter;

public enum TransactionForType {
    CHARGE(0),
    PAYMENT(1),
    CASHING(2),
    WAGE(3),
    ;

    private int value;

    @TypeConverter
    public static TransactionForType getTransactionForType(int value) {
        for (TransactionForType transactionForType : values()) {
            if (transactionForType.value == value)
                return transactionForType;
        }
        return null;
    }

    /**
     * A null argument is stored as -1, which matches no constant and so loads back as null.
     */
    @TypeConverter
    public static int getTransactionForTypeInt(TransactionForType transactionForType) {
        if (transactionForType == null)
            return -1;
        return transactionForType.value;
    }

    TransactionForType(int value) {
        this.value = value;
    }
}
