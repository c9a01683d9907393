package com.brivono.android.ui.home.invite.adapter;

import com.brivono.android.data.model.user.InviteContact;

public interface NewContactsListListener {
    void onContactListItemClick(InviteContact contact, int position);
}
