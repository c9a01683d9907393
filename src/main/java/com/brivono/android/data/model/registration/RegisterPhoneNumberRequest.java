package com.brivono.android.data.model.registration;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class RegisterPhoneNumberRequest extends Request {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
