package com.brivono.android.data.model.securitypin;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

/**
 * resetPassword is the code received by SMS.
 */
public class ResetPasswordRequest extends Request {

    @SerializedName("password")
    private String password;

    @SerializedName("resetPassword")
    private String resetPassword;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setResetPassword(String resetPassword) {
        this.resetPassword = resetPassword;
    }
}
