package com.brivono.android.data.model.registration;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class RegisterTitleRequest extends Request {

    @SerializedName("title")
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
