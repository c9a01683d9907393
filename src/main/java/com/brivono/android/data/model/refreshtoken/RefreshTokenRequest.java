package com.brivono.android.data.model.refreshtoken;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class RefreshTokenRequest extends Request {

    @SerializedName("refreshToken")
    private String refreshToken;

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
