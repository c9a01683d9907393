/*
 * Marks an e-service entry as a group or a single service, and converts between each constant and
 * the int column that Room stores.
 */
package com.brivono.android.data.model.info.eservice;

import android.arch.persistence.room.TypeConverter;

public enum EServiceGroupType {

    GROUP(0),
    SERVICE(1),
    UNKNOWN(-1);

    private int value;

    @TypeConverter
    public static EServiceGroupType getEServiceGroupType(int type) {
        for (EServiceGroupType value :
                values()) {
            if (value.value == type)
                return value;
        }
        return null;
    }

    @TypeConverter
    public static int getEServiceGroupTypeInt(EServiceGroupType groupType) {
        return groupType != null ? groupType.value : -1;
    }

    EServiceGroupType(int value) {
        this.value = value;
    }
}
