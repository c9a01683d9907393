/*
 * Click handler for the force-update dialog's button: it opens the stored url with an ACTION_VIEW
 * intent started from the splash fragment.
 */
package app.splash.presentation;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brivono.splash.presentation.SplashFragment;

public final class OpenUrlListener implements DialogInterface.OnClickListener {

    public final SplashFragment fragment;
    public final String url;

    public OpenUrlListener(SplashFragment fragment, String msg, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent i;
        // Uri.parse does not validate the string, so an empty or malformed url surfaces only when
        // no activity can handle it, in the catch below.
        i = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            fragment.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // No app can open this url; the dialog closes and nothing opens.
        }
    }
}
