package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Response;
import com.google.gson.annotations.SerializedName;

public class UserHistorySingleUserInfoResponse extends Response {

    @SerializedName("title")
    private String title;

    @SerializedName("avatarUrl")
    private String avatarUrl;

    @SerializedName("userId")
    private String userId;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("allowPayment")
    private boolean allowPayment;

    public String getTitle() {
        return title;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public boolean isAllowPayment() {
        return allowPayment;
    }
}
