package app.core.util;

import android.content.DialogInterface;

import com.google.gson.Gson;

import j.p.b.l_2;
import j.p.c.h_2;

public final class ContactChoiceListener implements DialogInterface.OnClickListener {
    public final l_2 $callback;
    public final String[] $contactList;

    public ContactChoiceListener(l_2 callback, String[] contactList) {
        this.$callback = callback;
        this.$contactList = contactList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int item) {
        l_2 callback = this.$callback;
        // item is the tapped index into contactList. The entry is sent as a JSON string, so it
        // arrives quoted and escaped.
        String json = new Gson().toJson(this.$contactList[item]);
        h_2.d(json, "Gson().toJson(contactList[item])");
        callback.h(json);
    }
}
