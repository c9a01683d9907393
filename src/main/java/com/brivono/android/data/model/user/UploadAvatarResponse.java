package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Response;
import com.google.gson.annotations.SerializedName;

public class UploadAvatarResponse extends Response {

    @SerializedName("imageId")
    private long imageId;

    public long getImageId() {
        return imageId;
    }
}
