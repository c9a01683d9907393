/*
 * Carries a list of whole InviteContact objects to Gson under the JSON key inviteRequests, even
 * though the accessors speak of phone numbers.
 */
package com.brivono.android.data.model.user;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Request;

import java.util.List;

public class InviteContactRequest extends Request {
    @SerializedName("inviteRequests")
    private List<InviteContact> inviteRequests;

    public List<InviteContact> getInvitedPhoneNumbers() {
        return inviteRequests;
    }

    public void setInvitedPhoneNumbers(List<InviteContact> inviteRequests) {
        this.inviteRequests = inviteRequests;
    }
}
