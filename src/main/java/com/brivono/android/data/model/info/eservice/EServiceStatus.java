/*
 * Active or inactive state of an e-service, with Room converters between each constant and its
 * stored int.
 */
package com.brivono.android.data.model.info.eservice;

import android.arch.persistence.room.TypeConverter;

public enum EServiceStatus {

    ACTIVE(0),
    INACTIVE(1);

    private int value;

    @TypeConverter
    public static EServiceStatus getEServiceStatus(int status) {
        for (EServiceStatus value :
                values()) {
            if (value.value == status)
                return value;
        }
        return null;
    }

    @TypeConverter
    public static int getEServiceStatusInt(EServiceStatus status) {
        return status != null ? status.value : -1;
    }

    EServiceStatus(int value) {
        this.value = value;
    }
}
