package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class UpdateIdRequest extends Request {

    @SerializedName("identifier")
    private String identifier;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
