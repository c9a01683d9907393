/*
 * Collects invite contacts in two views: a flat list with one entry per equal contact, and a map
 * from each contact's id to every contact added under that id. addContact and addContacts update
 * both views together, while getContact reads only the map. When parceled, the list goes through
 * InviteContact's own CREATOR but the map's contacts are written field by field, so both paths
 * have to follow InviteContact's fields separately.
 */
package com.brivono.android.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactResultModel implements Parcelable {

    private ArrayList<InviteContact> inviteContacts;
    private HashMap<String, List<InviteContact>> multipleContact;

    public ContactResultModel() {
        inviteContacts = new ArrayList<>();
        multipleContact = new HashMap<>();
    }

    public ArrayList<InviteContact> getInviteContacts() {
        return inviteContacts;
    }

    public void setInviteContacts(ArrayList<InviteContact> inviteContacts) {
        this.inviteContacts = inviteContacts;
    }

    public HashMap<String, List<InviteContact>> getMultipleContact() {
        return multipleContact;
    }

    /**
     * The key looked up is whatever addContact used, the contact's getId(). A missing key returns
     * a new empty list that is not put into the map.
     */
    public List<InviteContact> getContact(String phoneNumber) {
        return multipleContact.containsKey(phoneNumber) ? multipleContact.get(phoneNumber) : new ArrayList<>();
    }

    public void addContact(InviteContact inviteContact) {

        // The first contact for an id creates its list and later ones append to it, so adding the
        // same contact twice leaves it twice in the map list.
        if (!multipleContact.containsKey(inviteContact.getId())) {
            multipleContact.put(inviteContact.getId(), new ArrayList<>());
        }

        multipleContact.get(inviteContact.getId()).add(inviteContact);

        // indexOf relies on InviteContact.equals. An equal contact already present is replaced at
        // its position, which keeps the list order; otherwise the contact is appended.
        int pos = inviteContacts.indexOf(inviteContact);
        if (pos == -1) {
            inviteContacts.add(inviteContact);
        } else {
            inviteContacts.set(pos, inviteContact);
        }
    }

    public void addContacts(List<InviteContact> inviteContacts) {
        for (InviteContact inviteContact : inviteContacts) {
            addContact(inviteContact);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Layout: the typed list, then the map size, then for each entry the key, its list size,
        // and for each contact the id, title, phone number, avatar URL and state ordinal, with -1
        // for a null state.
        dest.writeTypedList(this.inviteContacts);
        dest.writeInt(this.multipleContact.size());
        if (multipleContact.size() > 0) {
            for (Map.Entry<String, List<InviteContact>> item : multipleContact.entrySet()) {
                dest.writeString(item.getKey());
                dest.writeInt(item.getValue().size());
                for (InviteContact inviteContact : item.getValue()) {
                    dest.writeString(inviteContact.getId());
                    dest.writeString(inviteContact.getTitle());
                    dest.writeString(inviteContact.getPhoneNumber());
                    dest.writeString(inviteContact.getAvatarUrl());
                    dest.writeInt(inviteContact.getState() == null ? -1 : inviteContact.getState().ordinal());
                }
            }
        }
    }

    /**
     * Mirrors writeToParcel and rebuilds each map contact from its five fields as a new
     * InviteContact, so after unparceling the map holds objects separate from those in
     * inviteContacts.
     */
    protected ContactResultModel(Parcel in) {
        this.inviteContacts = in.createTypedArrayList(InviteContact.CREATOR);
        multipleContact = new HashMap<>();
        int multipleContactSize = in.readInt();
        for (int i = 0; i < multipleContactSize; i++) {
            List<InviteContact> inviteContactList = new ArrayList<>();
            String key = in.readString();
            int inviteContactCount = in.readInt();
            for(int j = 0; j < inviteContactCount; j++){
                InviteContact inviteContact = new InviteContact();
                inviteContact.setId(in.readString());
                inviteContact.setTitle(in.readString());
                inviteContact.setPhoneNumber(in.readString());
                inviteContact.setAvatarUrl(in.readString());
                int tmpStatus = in.readInt();
                inviteContact.setState(tmpStatus == -1 ? null : InviteContact.Status.values()[tmpStatus]);
                inviteContactList.add(inviteContact);
            }
            multipleContact.put(key, inviteContactList);
        }
    }

    public static final Creator<ContactResultModel> CREATOR = new Creator<ContactResultModel>() {
        @Override
        public ContactResultModel createFromParcel(Parcel source) {
            return new ContactResultModel(source);
        }

        @Override
        public ContactResultModel[] newArray(int size) {
            return new ContactResultModel[size];
        }
    };

}
