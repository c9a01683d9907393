/*
 * Compares contact ids, parsed as ints, with the last uploaded id kept by the presenter.
 */
package com.brivono.android.ui.home.invite;

import com.brivono.android.data.model.user.InviteContact;

import java.util.ArrayList;
import java.util.List;

public class InviteTabUtils {

    /**
     * Keeps only ids strictly greater than the limit; a non-numeric id makes parseInt throw
     * NumberFormatException.
     */
    public static List<String> ignoreAlreadyUploaded(List<InviteContact> contacts, int lastIdForUpload) {
        List<String> numbersToUpload = new ArrayList<>();
        for (InviteContact contact : contacts) {
            if (Integer.parseInt(contact.getId()) > lastIdForUpload)
                numbersToUpload.add(contact.getPhoneNumber());
        }
        return numbersToUpload;
    }

    /**
     * Returns the largest id, or 0 for an empty list. Example: ids 4, 9, 2 give 9.
     */
    public static int findLastIdOfContacts(List<InviteContact> contacts) {
        int maxId = 0;
        for (InviteContact contact : contacts) {
            int currId = Integer.parseInt(contact.getId());
            if (maxId <= currId)
                maxId = currId;
        }
        return maxId;
    }
}
