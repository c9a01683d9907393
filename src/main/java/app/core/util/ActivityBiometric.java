/*
 * Abstract base that prepares, but does not show, a biometric prompt hosted by a WebAppActivity.
 * The constructor builds the main-thread executor, then the BiometricPrompt and its callback, then
 * the PromptInfo text; the prompt needs the executor, so that order matters. Errors become a
 * toast, while failed and successful attempts go to the subclass's showMessage. The prompt appears
 * only when promptInfo is passed to biometricPrompt.authenticate.
 */
package app.core.util;

import android.content.Context;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.brivono.android.R;
import com.brivono.main.App;
import com.brivono.webapp.presentation.WebAppActivity;


import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityBiometric {
    public final Executor executor;
    public final BiometricPrompt biometricPrompt;
    public final BiometricPrompt.PromptInfo promptInfo;

    public ActivityBiometric(Context context, WebAppActivity fragment) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Main-thread executor, so every callback below, including the toast, runs on the UI
        // thread.
        this.executor = ContextCompat.getMainExecutor(context);
        this.biometricPrompt = new BiometricPrompt(fragment, this.executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                Intrinsics.checkNotNullParameter(errString, "errString");
                // Pressing the negative button also arrives here with its own error code, so its
                // system text is toasted like any other error.
                Toast.makeText(App.getInstance().getApplicationContext(), String.valueOf(errString), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationFailed() {
                // Reported for an attempt that was read but not recognised; the prompt stays open
                // for another try.
                ActivityBiometric.this.showMessage("Authentication failed!");
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                ActivityBiometric.this.showMessage("Authentication succeeded!");
            }
        });
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(context.getString(R.string.accept_finger_print));
        builder.setSubtitle(context.getString(R.string.payment_finger_print_accept));
        // build throws when no negative button text is set and device credential is not allowed,
        // so this user_otp label is required.
        builder.setNegativeButtonText(context.getString(R.string.user_otp));
        BiometricPrompt.PromptInfo info = builder.build();
        Intrinsics.checkNotNullExpressionValue(info, "BiometricPrompt.PromptIn…er_otp))\n        .build()");
        this.promptInfo = info;
    }

    public abstract void showMessage(String str);
}
