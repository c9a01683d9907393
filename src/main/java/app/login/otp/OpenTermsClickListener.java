/*
 * Opens the terms and conditions page whenever the bound view is clicked, starting the activity
 * through the fragment.
 */
package app.login.otp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivono.login.presentation.OtpFragment;

public final class OpenTermsClickListener implements View.OnClickListener {
    public final OtpFragment fragment;

    public OpenTermsClickListener(final OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        OtpFragment fragment = this.fragment;
        // Hands the terms URL from the stored config to whatever app handles ACTION_VIEW
        // for it.
        final Uri parse = Uri.parse(fragment.getViewModel().getConfigRepository().getLocalStore().getTermsConditionUrl());
        // The action string is the value of Intent.ACTION_VIEW, and startActivity throws
        // ActivityNotFoundException if no installed app can handle the URI.
        final Intent navigationIntent = new Intent("android.intent.action.VIEW", parse);
        this.fragment.startActivity(navigationIntent);
    }
}
