package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Phone numbers of the contacts to sync.
 */
public class InviteRequest extends Request {

    @SerializedName("contacts")
    private List<String> contacts;

    public void setContacts(List<String> contacts) {
        this.contacts = contacts;
    }
}
