package com.brivono.android.ui.home.invite.adapter;

import com.brivono.android.data.model.info.eservice.EService;

public interface EServicesListListener {
    void onEServicesListItemClick(EService contact, int position);

    void onEServicesListGetsEmpty(boolean empty);
}
