/*
 * Once a VerifyCodeDto is emitted, stores it through the view model's verification repository
 * against the fragment's phone number, then launches UserInfoCoroutine in the view model's scope.
 * Null emissions are ignored.
 */
package app.login.otp;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.brivono.login.presentation.ConfirmOtpFragment;

import app.core.locale.DigitUtils;
import app.core.locale.Language;
import app.core.util.AppUtilKt;
import app.otp.dto.VerifyCodeDto;

public final class ValidationResponseObserver<T> implements Observer {
    public ValidationResponseObserver(ConfirmOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        VerifyCodeDto verifyCodeDto = (VerifyCodeDto) o;
        if (verifyCodeDto != null) {
            OtpViewModel viewModel = this.fragment.getViewModel();
            // The phone number is converted with the English language code before saving, the same
            // form OtpSendClickListener sends to the view model.
            String localizeDigits = DigitUtils.localizeDigits(this.fragment.phoneNumber, Language.ENGLISH.getLanguageCode());
            viewModel.getVerificationRepository().saveVerification(verifyCodeDto, localizeDigits);
            viewModel = this.fragment.getViewModel();
            AppUtilKt.launchCoroutine(ViewModelKt.getViewModelScope(viewModel), new UserInfoCoroutine(viewModel, null));
        }
    }

    public final ConfirmOtpFragment fragment;
}
