/*
 * On click, requests a verification token for the number in the cellphone input. Its digits are
 * first passed through localizeDigits with the English language code, so the view model receives
 * the number in that digit form rather than as displayed.
 */
package app.login.otp;

import android.view.View;

import com.brivono.android.R;
import com.brivono.login.presentation.OtpFragment;
import com.brivono.uikit.CellphoneInput;

import app.core.locale.DigitUtils;
import app.core.locale.Language;

public final class OtpSendClickListener implements View.OnClickListener {
    public final OtpFragment fragment;

    public OtpSendClickListener(final OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        OtpFragment fragment = this.fragment;
        fragment.getViewModel().sendVerificationToken(DigitUtils.localizeDigits(((CellphoneInput) fragment.findCachedView(R.id.cellphone_input)).getCellphoneNumber(), Language.ENGLISH.getLanguageCode()));
    }
}
