package app.core.util;

import android.content.Context;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import com.brivono.android.R;
import com.brivono.main.App;
import com.brivono.webapp.presentation.WebAppActivity;

import j.p.c.h_2;

import java.util.concurrent.Executor;

/**
 * Same prompt setup as the fragment variant, but bound to a WebAppActivity. Feedback goes through
 * showMessage.
 */
public abstract class ActivityBiometric {
    public final Executor executor;
    public final BiometricPrompt biometricPrompt;
    public final BiometricPrompt.PromptInfo promptInfo;

    public ActivityBiometric(Context context, WebAppActivity fragment) {
        h_2.e(context, "context");
        h_2.e(fragment, "fragment");
        this.executor = g.i.c.a.d(context);
        this.biometricPrompt = new BiometricPrompt(fragment, this.executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                h_2.e(errString, "errString");
                // Errors skip showMessage and show as a short Toast on the application context.
                Toast.makeText(App.getInstance().getApplicationContext(), String.valueOf(errString), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationFailed() {
                // Called for an unrecognised biometric. The prompt remains open for a retry, so
                // only a message is shown.
                ActivityBiometric.this.showMessage("Authentication failed!");
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                h_2.e(result, "result");
                // result is ignored; success only triggers a message.
                ActivityBiometric.this.showMessage("Authentication succeeded!");
            }
        });
        // All three texts are read from resources through context, so they match its current
        // locale.
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.d(context.getString(R.string.accept_finger_print));
        builder.c(context.getString(R.string.payment_finger_print_accept));
        builder.b(context.getString(R.string.user_otp));
        BiometricPrompt.PromptInfo info = builder.build();
        h_2.d(info, "BiometricPrompt.PromptIn…er_otp))\n        .build()");
        this.promptInfo = info;
    }

    public abstract void showMessage(String str);
}
