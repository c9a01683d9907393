/*
 * Moves from the login screen to the confirm-code screen whenever a VerificationResponse is
 * emitted, passing the number currently in the cellphone input under the key "phone". The response
 * object is cast but not otherwise used.
 */
package app.login.otp;

import androidx.lifecycle.Observer;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.brivono.android.R;
import com.brivono.login.presentation.OtpFragment;
import com.brivono.uikit.CellphoneInput;

import app.core.locale.DigitUtils;
import app.otp.dto.VerificationResponse;

import kotlin.Pair;

public final class OtpNavigationObserver implements Observer {
    public OtpNavigationObserver(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        VerificationResponse verificationResponse = (VerificationResponse) o;
        NavController navController = NavHostFragment.findNavController(this.fragment);
        // The number is localized with the fixed "fa" language code, not the device locale, before
        // it is put in the bundle.
        String localizeDigits = DigitUtils.localizeDigits(((CellphoneInput) this.fragment.findCachedView(R.id.cellphone_input)).getCellphoneNumber(), "fa");

        navController.navigate(R.id.action_LoginFragment_to_ConfirmOtpFragment, BundleKt.bundleOf(new Pair<>("phone", localizeDigits)));
    }

    public final OtpFragment fragment;
}
