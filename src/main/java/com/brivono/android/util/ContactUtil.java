package com.brivono.android.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.brivono.android.data.model.user.ContactResultModel;
import com.brivono.android.data.model.user.InviteContact;
import com.brivono.common.util.StringHelper;

public class ContactUtil {

    /**
     * Every phone entry of the contacts provider that is an Iranian mobile number, as a LOCAL
     * InviteContact keyed by its contact id, with the number in "+989..." form. Returns null when
     * the provider cannot be read.
     */
    public static ContactResultModel getContacts(Context context) {
        String[] projection = {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI};
        try (Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, projection, null, null, Phone.CONTACT_ID)) {
            if (cursor == null) return null;
            ContactResultModel result = new ContactResultModel();
            while (cursor.moveToNext()) {
                String number = StringHelper.formatPhoneNumber(cursor.getString(2));
                if (StringHelper.isEmpty(number)) continue;
                InviteContact contact = new InviteContact();
                contact.setId(cursor.getString(0));
                contact.setTitle(cursor.getString(1));
                contact.setPhoneNumber(number);
                contact.setAvatarUrl(cursor.getString(3));
                contact.setState(InviteContact.Status.LOCAL);
                result.addContact(contact);
            }
            return result;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
