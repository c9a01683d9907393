/*
 * Supplies BaseProtectedService with fixed app version and merchant name strings; type parameters
 * pass straight through unchanged.
 */
package com.brivono.android.data.remote;

import com.brivono.common.data.remote.BaseProtectedService;

public abstract class PhonepayProtectedService<T, R> extends BaseProtectedService<T, R> {
    @Override
    protected String getAppVersion() {
        return "2.14.0";
    }

    @Override
    protected String getMerchantName() {
        return "SampleMerchant";
    }


}
