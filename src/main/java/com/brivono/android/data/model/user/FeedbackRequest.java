package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class FeedbackRequest extends Request {

    @SerializedName("message")
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
