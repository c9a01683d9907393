package com.brivono.android.data.model.securitypin;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class RemoveSecurityPinRequest extends Request {

    @SerializedName("password")
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
