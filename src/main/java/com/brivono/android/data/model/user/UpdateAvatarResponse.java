package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Response;
import com.google.gson.annotations.SerializedName;

public class UpdateAvatarResponse extends Response {

    @SerializedName("avatarUrl")
    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
