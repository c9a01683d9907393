/*
 * Abstract base that prepares a biometric prompt hosted by any Fragment, without displaying it.
 * The executor is created first because both the BiometricPrompt and its callback depend on it;
 * the PromptInfo text is built last. The callback toasts errors and sends failed or successful
 * attempts to the subclass's showMessage. Calling biometricPrompt.authenticate with promptInfo
 * shows the prompt.
 */
package app.core.util;

import android.content.Context;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivono.android.R;
import com.brivono.main.App;


import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentBiometric {
    public final BiometricPrompt biometricPrompt;

    public final Executor executor;
    public final BiometricPrompt.PromptInfo promptInfo;

    public FragmentBiometric(Context context, Fragment fragment) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Main-thread executor, so the toast and showMessage calls below run on the UI thread.
        this.executor = ContextCompat.getMainExecutor(context);
        this.biometricPrompt = new BiometricPrompt(fragment, this.executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                Intrinsics.checkNotNullParameter(errString, "errString");
                // Toasts through the App singleton's application context; dismissing through the
                // negative button also reports here as an error.
                Toast.makeText(App.getInstance().getApplicationContext(), String.valueOf(errString), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationFailed() {
                // Fires for each unrecognised attempt while the prompt stays open.
                FragmentBiometric.this.showMessage("Authentication failed!");
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                FragmentBiometric.this.showMessage("Authentication succeeded!");
            }
        });
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(context.getString(R.string.accept_finger_print));
        builder.setSubtitle(context.getString(R.string.payment_finger_print_accept));
        // A negative button text is mandatory here, since build throws without it when device
        // credential is not allowed.
        builder.setNegativeButtonText(context.getString(R.string.user_otp));
        BiometricPrompt.PromptInfo info = builder.build();
        Intrinsics.checkNotNullExpressionValue(info, "BiometricPrompt.PromptIn…er_otp))\n        .build()");
        this.promptInfo = info;
    }

    public abstract void showMessage(String str);
}
