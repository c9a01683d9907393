package com.brivono.android.data.model.registration;

import com.brivono.common.data.model.Response;
import com.brivono.common.data.model.Token;
import com.google.gson.annotations.SerializedName;

/**
 * registrationStep is "TITLE", "IDENTIFIER" or "COMPLETE".
 */
public class VerifyPhoneNumberResponse extends Response {

    @SerializedName("registrationStep")
    private String registrationStep;

    @SerializedName("token")
    private Token token;

    @SerializedName("userId")
    private String userId;

    @SerializedName("title")
    private String title;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("avatarUrl")
    private String avatarUrl;

    @SerializedName("passwordExist")
    private boolean passwordExist;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getRegistrationStep() {
        return registrationStep;
    }

    public Token getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean getPasswordExist() {
        return passwordExist;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
