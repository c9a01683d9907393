/*
 * Gates the confirm button on the entered code text and starts verification as soon as that text
 * is non-empty. It is invoked as a one-argument Kotlin function, and the untyped Object it
 * receives is cast to String.
 */
package app.login.otp;

import android.widget.Button;

import com.brivono.android.R;
import com.brivono.login.presentation.ConfirmOtpFragment;
import com.brivono.uikit.LoadingButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmButtonToggle extends Lambda implements Function1 {
    public final ConfirmOtpFragment fragment;

    public ConfirmButtonToggle(final ConfirmOtpFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object o) {
        final String it = (String) o;
        boolean empty = false;
        boolean disableConfirm = false;
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.length() == 0) {
            empty = true;
        }
        // Empty text disables confirm and sets disableConfirm, so the next block is skipped and no
        // verification is attempted.
        if (empty) {
            ConfirmOtpFragment fragment = this.fragment;
            Button confirm = (LoadingButton) fragment.findCachedView(R.id.confirm);
            Intrinsics.checkExpressionValueIsNotNull(confirm, "confirm");
            confirm.setEnabled(false);
            disableConfirm = true;
        }
        // Any non-empty text, even a single character, enables confirm and is passed to
        // verifyToken as it stands.
        if (!disableConfirm) {
            Button confirm = (LoadingButton) this.fragment.findCachedView(R.id.confirm);
            Intrinsics.checkExpressionValueIsNotNull(confirm, "confirm");
            confirm.setEnabled(true);
            ConfirmOtpFragment.verifyToken(this.fragment, it);
        }
        return Unit.INSTANCE;
    }
}
