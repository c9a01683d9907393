/*
 * The kind of an e-service, with Room converters between each constant and the int that is stored
 * for it.
 */
package com.brivono.android.data.model.info.eservice;

import android.arch.persistence.room.TypeConverter;

public enum EServiceType {

    CHARITY(0),
    CHARGE(1),
    SHOP(2),
    UNKNOWN(-1);


    @TypeConverter
    public static EServiceType getServiceType(int serviceType) {
        for (EServiceType value :
                EServiceType.values()) {
            if (value.value == serviceType)
                return value;
        }
        return null;
    }

    @TypeConverter
    public static int getServiceTypeInt(EServiceType serviceType) {
        return serviceType != null ? serviceType.value : -1;
    }

    /**
     * This is the int stored for Room, and it is separate from the ordinal that the parcel code
     * writes.
     */
    private int value;

    EServiceType(int value) {
        this.value = value;
    }
}
