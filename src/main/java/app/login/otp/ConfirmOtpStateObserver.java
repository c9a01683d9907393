/*
 * Mirrors the verification request's LoadingState onto the confirm-code screen. LOADING and
 * SUCCESS only switch the fragment's loading state on or off. ERROR also clears the typed code,
 * shows a long snackbar on the root layout and resets the confirm button to its accept-code label.
 * A status with no case here changes nothing.
 */
package app.login.otp;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.brivono.android.R;
import com.brivono.login.presentation.ConfirmOtpFragment;
import com.brivono.uikit.LoadingButton;
import com.brivono.uikit.OtpTextInput;

import app.network.LoadingState;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmOtpStateObserver<T> implements Observer {
    public ConfirmOtpStateObserver(ConfirmOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingState loadingState = (LoadingState) o;
        switch (loadingState.status) {
            case LOADING:
                ConfirmOtpFragment.updateLoadingState(this.fragment, true);
                return;
            case SUCCESS:
                ConfirmOtpFragment.updateLoadingState(this.fragment, false);
                return;
            case ERROR:
                ((OtpTextInput) fragment.findCachedView(R.id.otp_code_layout)).clearCode();
                ConfirmOtpFragment.updateLoadingState(this.fragment, false);
                // The snackbar text is the state's message, or the unkown_error string when
                // message is null.
                Snackbar snackBar = Snackbar.make((ConstraintLayout) this.fragment.findCachedView(R.id.root_confirm), loadingState.message != null ? loadingState.message : this.fragment.getString(R.string.unkown_error), Snackbar.LENGTH_LONG);
                snackBar.show();
                // restoreButton runs before the text is set, so the accept_otp_code label written
                // next is the one left showing.
                LoadingButton button = (LoadingButton) fragment.findCachedView(R.id.confirm);
                button.restoreButton();
                Intrinsics.checkExpressionValueIsNotNull(button, "confirm");
                button.setText(this.fragment.getString(R.string.accept_otp_code));
                return;
        }
    }

    public final ConfirmOtpFragment fragment;
}
