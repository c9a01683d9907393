package com.brivono.android.data.model.securitypin;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class ChangeSecurityPinRequest extends Request {

    @SerializedName("oldPassword")
    private String oldPassword;

    @SerializedName("newPassword")
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
