package com.brivono.android.data.model.registration;

import com.brivono.common.data.model.Response;
import com.google.gson.annotations.SerializedName;

public class RegisterDeviceResponse extends Response {

    @SerializedName("deviceId")
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
