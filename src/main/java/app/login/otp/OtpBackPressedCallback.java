/*
 * Back-press handler that finishes the whole hosting activity instead of popping back, and does
 * nothing once the fragment is detached. Its enabled state comes from the constructor argument.
 */
package app.login.otp;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.brivono.login.presentation.OtpFragment;

public final class OtpBackPressedCallback extends OnBackPressedCallback {
    public final OtpFragment fragment;

    public OtpBackPressedCallback(final OtpFragment fragment, final boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        final Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
