/*
 * Holds an access token and a refresh token, read from and written to JSON under the keys
 * "accessToken" and "refreshToken"; both stay null until set.
 */
package com.brivono.common.data.model;

import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("refreshToken")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

}
