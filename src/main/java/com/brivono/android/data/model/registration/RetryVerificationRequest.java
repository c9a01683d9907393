package com.brivono.android.data.model.registration;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

/**
 * type is "sms" or "call".
 */
public class RetryVerificationRequest extends Request {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("phoneNumberId")
    private String phoneNumberId;

    @SerializedName("type")
    private String type;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhoneNumberId(String phoneNumberId) {
        this.phoneNumberId = phoneNumberId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
