package com.brivono.android.data.model.registration;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Request;

public class VerifyPhoneNumberRequest extends Request {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("verificationCode")
    private String verificationCode;

    public VerifyPhoneNumberRequest(String deviceId, String verificationCode) {
        this.deviceId = deviceId;
        this.verificationCode = verificationCode;
    }
}
