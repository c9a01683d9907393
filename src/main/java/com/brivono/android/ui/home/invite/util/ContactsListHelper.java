/*
 * Orders the keys of a map from key to contact list for display. Keys whose first contact has
 * state EXIST come first, then keys whose first contact is INVITED, then all the rest. The rest
 * are sorted by the upper-cased first letter of their first contact's title, with keys of empty
 * lists placed after non-empty ones. The two state groups are filled as a side effect of the
 * sort's comparator and keep the order in which it first met them.
 */
package com.brivono.android.ui.home.invite.util;

import com.brivono.android.data.model.user.InviteContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ContactsListHelper {

    public static ArrayList<String> sortKeys(final HashMap<String, List<InviteContact>> contacts){
        final Set<String> keys = contacts.keySet();
        final ArrayList<String> keysSorted = new ArrayList<String>(keys.size());
        final ArrayList<String> exists = new ArrayList<>();
        final ArrayList<String> invited = new ArrayList<>();
        keysSorted.addAll(keys);
        // The comparator also fills exists and invited from both of its keys; contains()
        // keeps each key listed once. With a single key the comparator never runs, so that key is
        // never moved to the front.
        Collections.sort(keysSorted, (key1, key2) -> {
            addByState(contacts, key1, exists, invited);
            addByState(contacts, key2, exists, invited);
            if (contacts.get(key1).size() > 0 && contacts.get(key2).size() > 0) {
                if (InviteContact.Status.EXIST.equals(contacts.get(key1).get(0).getState())) {
                    if (!exists.contains(key1)) {
                        exists.add(key1);
                    }

                }
                if (InviteContact.Status.INVITED.equals(contacts.get(key1).get(0).getState())) {
                    if (!invited.contains(key1)) {
                        invited.add(key1);
                    }
                }

                // Only the first character counts, so titles "anna" and "Adam" compare equal and
                // keep their relative order, since Collections.sort is stable; an empty title
                // throws here.
                String firstKey = String.valueOf(contacts.get(key1).get(0).getTitle().toUpperCase().charAt(0));
                String secondKey = String.valueOf(contacts.get(key2).get(0).getTitle().toUpperCase().charAt(0));

                return firstKey.compareTo(secondKey);
            } else return Boolean.compare(contacts.get(key1).isEmpty(), contacts.get(key2).isEmpty());
        });
        keysSorted.removeAll(exists);
        keysSorted.removeAll(invited);
        // Inserting invited at index 0 before exists puts exists ahead of it. Example: sorted [A,
        // B, C, D], exists [C], invited [A] gives [B, D] after removal, then [A, B, D], then [C,
        // A, B, D].
        keysSorted.addAll(0, invited);
        keysSorted.addAll(0, exists);
        return keysSorted;
    }

    /**
     * Records a key by the state of its first contact only; a key with an empty list records
     * nothing, so it is never moved to the front.
     */
    private static void addByState(HashMap<String, List<InviteContact>> contacts, String key,
                                   List<String> exists, List<String> invited) {
        List<InviteContact> list = contacts.get(key);
        if (list.size() == 0) {
            return;
        }
        if (InviteContact.Status.EXIST.equals(list.get(0).getState()) && !exists.contains(key)) {
            exists.add(key);
        }
        if (InviteContact.Status.INVITED.equals(list.get(0).getState()) && !invited.contains(key)) {
            invited.add(key);
        }
    }
}
