/*
 * Enum for the direction of a transaction, where each constant carries the int code that Room
 * stores through the two TypeConverter methods; DEPOSIT is 0 and WITHDRAWAL is 1.
 */
package com.brivono.android.data.model.transactionhistory;

import android.arch.persistence.room.TypeConverter;

public enum TransactionType {

    DEPOSIT(0),
    WITHDRAWAL(1);

    private int value;

    @TypeConverter
    public static TransactionType getTransactionType(int value) {
        for (TransactionType transactionType : values()) {
            if (transactionType.value == value)
                return transactionType;
        }
        return null;
    }

    /**
     * A null is stored as -1, which reads back as null.
     */
    @TypeConverter
    public static int getTransactionTypeInt(TransactionType transactionType) {
        if (transactionType == null)
            return -1;
        return transactionType.value;
    }

    TransactionType(int value) {
        this.value = value;
    }
}
