/*
 * Dialog list listener that turns the tapped entry of contactList into JSON text and passes it to
 * callback. For contactList {"Ann", "Bob"} and item 1, Gson yields the string literal Bob wrapped
 * in quotes, five characters, which the callback receives.
 */
package app.core.util;

import android.content.DialogInterface;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ContactChoiceListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final String[] contactList;

    public ContactChoiceListener(Function1 callback, String[] contactList) {
        this.callback = callback;
        this.contactList = contactList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int item) {
        Function1 callback = this.callback;
        String json = new Gson().toJson(this.contactList[item]);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(contactList[item])");
        callback.invoke(json);
    }
}
