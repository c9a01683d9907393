/*
 * Response for a verification retry, holding the "expireInSecond" value, which stays 0 when the
 * key is absent because the field is a primitive int.
 */
package com.brivono.android.data.model.registration;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Response;

public class RetryVerificationResponse extends Response {

    @SerializedName("expireInSecond")
    private int expireInSecond;

    public int getExpireInSecond() {
        return expireInSecond;
    }

    public void setExpireInSecond(int expireInSecond) {
        this.expireInSecond = expireInSecond;
    }
}
