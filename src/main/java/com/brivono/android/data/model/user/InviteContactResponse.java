package com.brivono.android.data.model.user;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Response;

/**
 * Server answer for one invited phone number. name is filled in on the device.
 */
public class InviteContactResponse extends Response {

    public enum InviteStatus {INVITED, ALREADY_MEMBER, ALREADY_INVITED}

    @SerializedName("status")
    private InviteStatus status;

    private String name;

    public InviteStatus getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }
}
