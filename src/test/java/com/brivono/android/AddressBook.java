package com.brivono.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's address book as the contacts provider serves it (the host's part in tests): phone rows of
 * (contact id, name, number); a uri ending in a number reads that contact only. Register it with
 * {@code Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY)}.
 */
public class AddressBook extends ContentProvider {
    private final List<Object[]> rows = new ArrayList<>();

    public AddressBook add(long contactId, String name, String number) {
        rows.add(new Object[]{contactId, name, number});
        return this;
    }

    @Override public boolean onCreate() { return true; }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String[] columns = projection != null ? projection : new String[]{Phone.CONTACT_ID, Phone.LOOKUP_KEY,
                Phone.DISPLAY_NAME, Phone.NUMBER, Phone.HAS_PHONE_NUMBER, Phone.PHOTO_URI};
        String id = uri.getLastPathSegment();
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            if (id != null && id.matches("\\d+") && !id.equals(String.valueOf(row[0]))) continue;
            MatrixCursor.RowBuilder b = cursor.newRow();
            for (String c : columns) {
                b.add(c.equals(Phone.DISPLAY_NAME) ? row[1] : c.equals(Phone.NUMBER) ? row[2] : c.equals(Phone.PHOTO_URI) ? null
                        : c.equals(Phone.HAS_PHONE_NUMBER) ? 1 : row[0]);
            }
        }
        return cursor;
    }

    @Override public String getType(Uri uri) { return Phone.CONTENT_ITEM_TYPE; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
