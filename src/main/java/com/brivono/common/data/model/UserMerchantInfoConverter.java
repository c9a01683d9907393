/*
 * Room type converter that maps a null UserMerchantInfo to null and any other value to a new,
 * empty UserMerchantInfo.
 */
package com.brivono.common.data.model;

import android.arch.persistence.room.TypeConverter;

public class UserMerchantInfoConverter {
    @TypeConverter
    public static UserMerchantInfo toUserInfo(UserMerchantInfo userMerchantInfoResponse) {
        return userMerchantInfoResponse == null ? null : new UserMerchantInfo();
    }
}
