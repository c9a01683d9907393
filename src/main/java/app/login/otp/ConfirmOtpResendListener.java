/*
 * Handles a resend click by clearing the entered code, asking the view model to send a new token
 * to the stored phone number, restarting the resend timer and hiding the code error with an empty
 * message.
 */
package app.login.otp;

import android.view.View;

import com.brivono.android.R;
import com.brivono.login.presentation.ConfirmOtpFragment;
import com.brivono.uikit.OtpTextInput;

public final class ConfirmOtpResendListener implements View.OnClickListener {
    public final ConfirmOtpFragment fragment;

    public ConfirmOtpResendListener(final ConfirmOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        ConfirmOtpFragment fragment = this.fragment;
        // Clicks do nothing at all while timerRunning is true.
        if (fragment.timerRunning) {
            return;
        }
        ((OtpTextInput) fragment.findCachedView(R.id.otp_code_layout)).clearCode();
        fragment.getViewModel().sendVerificationToken(fragment.phoneNumber);
        fragment.resendTimer.start();
        ((OtpTextInput) fragment.findCachedView(R.id.otp_code_layout)).showErrorMessage(false, fragment.getString(R.string.empty_string));
    }
}
