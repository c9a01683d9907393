/*
 * Gives BaseService the same fixed app version and merchant name strings as the protected variant.
 */
package com.brivono.android.data.remote;

import com.brivono.common.data.remote.BaseService;

public abstract class PhonepayService<T, R> extends BaseService<T, R> {
    @Override
    protected String getAppVersion() {
        return "2.14.0";
    }

    @Override
    protected String getMerchantName() {
        return "SampleMerchant";
    }
}
