package com.brivono.android.data.model.registration;

import com.brivono.common.data.model.Response;
import com.google.gson.annotations.SerializedName;

public class RegisterPhoneNumberResponse extends Response {

    @SerializedName("phoneNumberId")
    private String phoneNumberId;

    @SerializedName("expireInSecond")
    private int expireInSecond;

    public String getPhoneNumberId() {
        return phoneNumberId;
    }

    public int getExpireInSecond() {
        return expireInSecond;
    }
}
