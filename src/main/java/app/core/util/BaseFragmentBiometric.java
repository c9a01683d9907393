/*
 * Abstract base that prepares a biometric prompt hosted by a BaseWebAppFragment, without showing
 * it. The constructor creates a main-thread executor first, because the BiometricPrompt and its
 * callback need it, then builds the PromptInfo text. An error shows a toast with the system's
 * message; a failed or successful attempt calls the subclass's showMessage with a fixed English
 * string. Passing promptInfo to biometricPrompt.authenticate displays the prompt.
 */
package app.core.util;

import android.content.Context;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.brivono.android.R;
import com.brivono.main.App;
import com.brivono.webapp.presentation.BaseWebAppFragment;


import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragmentBiometric {
    public final BiometricPrompt biometricPrompt;

    public final Executor executor;
    public final BiometricPrompt.PromptInfo promptInfo;

    public BaseFragmentBiometric(Context context, BaseWebAppFragment fragment) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Callbacks run through this executor, so the toast and showMessage execute on the main
        // thread.
        this.executor = ContextCompat.getMainExecutor(context);
        this.biometricPrompt = new BiometricPrompt(fragment, this.executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                Intrinsics.checkNotNullParameter(errString, "errString");
                // The App singleton's application context is used, not the constructor's context;
                // a tap on the negative button also lands here and is toasted.
                Toast.makeText(App.getInstance().getApplicationContext(), String.valueOf(errString), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationFailed() {
                // Called when a presented biometric is not recognised; the prompt remains on
                // screen for retry.
                BaseFragmentBiometric.this.showMessage("Authentication failed!");
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                BaseFragmentBiometric.this.showMessage("Authentication succeeded!");
            }
        });
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(context.getString(R.string.accept_finger_print));
        builder.setSubtitle(context.getString(R.string.payment_finger_print_accept));
        // Without this negative button text, build throws unless device credential is allowed; the
        // button shows the user_otp string.
        builder.setNegativeButtonText(context.getString(R.string.user_otp));
        BiometricPrompt.PromptInfo info = builder.build();
        Intrinsics.checkNotNullExpressionValue(info, "BiometricPrompt.PromptIn…er_otp))\n        .build()");
        this.promptInfo = info;
    }

    public abstract void showMessage(String str);
}
