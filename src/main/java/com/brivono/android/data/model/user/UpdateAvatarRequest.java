package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class UpdateAvatarRequest extends Request {

    @SerializedName("imageId")
    private Long imageId;

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }
}
