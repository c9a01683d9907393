package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class VerifyUpdatePhoneRequest extends Request {

    @SerializedName("verificationCode")
    private String verificationCode;

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
