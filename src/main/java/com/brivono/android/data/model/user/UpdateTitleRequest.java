package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class UpdateTitleRequest extends Request {

    @SerializedName("title")
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
