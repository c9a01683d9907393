/*
 * On click, reads the confirmation code from the code input and passes it straight to the
 * fragment's verifyToken. Unlike ConfirmButtonToggle, this path does no emptiness or length check.
 */
package app.login.otp;

import android.view.View;

import com.brivono.android.R;
import com.brivono.login.presentation.ConfirmOtpFragment;
import com.brivono.uikit.OtpTextInput;

public final class ConfirmOtpSubmitListener implements View.OnClickListener {
    public final ConfirmOtpFragment fragment;

    public ConfirmOtpSubmitListener(final ConfirmOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        ConfirmOtpFragment.verifyToken(this.fragment, ((OtpTextInput) this.fragment.findCachedView(R.id.otp_code_layout)).getConfirmationCode());
    }
}
