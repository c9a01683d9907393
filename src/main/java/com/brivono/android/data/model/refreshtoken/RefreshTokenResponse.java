package com.brivono.android.data.model.refreshtoken;

import com.brivono.common.data.model.Response;
import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse extends Response {

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("refreshToken")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
