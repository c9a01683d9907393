/*
 * Response carrying the current registration step as a string, which Gson fills from the
 * "registrationStep" key alongside the shared Response fields.
 */
package com.brivono.android.data.model.registration;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Response;

public class RegisterTitleResponse extends Response {

    @SerializedName("registrationStep")
    private String registrationStep;

    public String getRegistrationStep() {
        return registrationStep;
    }

    public void setRegistrationStep(String registrationStep) {
        this.registrationStep = registrationStep;
    }
}
