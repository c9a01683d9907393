package com.brivono.android.data.model.pay;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class PayRequest extends Request {

    @SerializedName("token")
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
