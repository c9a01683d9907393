/*
 * Drives the OTP confirmation screen of the login flow: it shows which number the code went to,
 * accepts a code that is typed or pulled from an incoming SMS, and counts down before a new code
 * may be requested. The phone number arrives in the "phone" argument and is stored for
 * verifyToken, which marks the shared OtpViewModel as running and launches validation in its
 * scope. SMS capture takes three steps in order: onViewCreated starts the Play Services SMS
 * retriever, the receiver registered in onStart opens the consent intent it gets, and
 * onActivityResult copies the digits into the OTP input. A two-minute CountDownTimer built at
 * construction rewrites the send-again button on every tick until it finishes. View lookups go
 * through a per-view cache that onDestroyView clears.
 */
package com.brivono.login.presentation;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.transition.MaterialSharedAxis;
import com.brivono.uikit.LoadingButton;
import com.brivono.uikit.OtpTextInput;

import app.core.locale.DigitUtils;
import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;
import app.login.otp.ConfirmButtonToggle;
import app.login.otp.ConfirmOtpNavigationListener;
import app.login.otp.ConfirmOtpResendListener;
import app.login.otp.ConfirmOtpStateObserver;
import app.login.otp.ConfirmOtpSubmitListener;
import app.login.otp.ExceptionLogListener;
import app.login.otp.LoginSuccessObserver;
import app.login.otp.OtpViewModel;
import app.login.otp.ValidationCoroutine;
import app.login.otp.ValidationResponseObserver;
import app.login.otp.VoidSuccessListener;
import app.network.LoadingState;
import app.sms.SmsRetrieverReceiver;

import androidx.lifecycle.ViewModelKt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConfirmOtpFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * 120000 ms is a two-minute resend countdown, redrawn on every 1000 ms tick.
     */
    public final long timeoutMillis = 120000L;
    public final long tickIntervalMillis = 1000L;
    /**
     * Passed to startActivityForResult by the SMS listener and checked again in onActivityResult, so the two
     * values must stay equal.
     */
    public final int smsRequestCode = 100;
    /**
     * Set true at construction and on every tick, and false when the countdown finishes.
     */
    public boolean timerRunning;
    /**
     * Never reset, so a view recreated from the back stack keeps the running countdown instead of
     * starting a second one.
     */
    private boolean timerStarted;
    /**
     * Resolved through ConfigProviderInitializer on the first getValue; onViewCreated uses it to
     * localize the digits of the phone number.
     */
    public final Lazy languageManager;
    /**
     * Belongs to the fragment instance rather than to a view, so it keeps ticking across view
     * recreation until onDestroy cancels it.
     */
    public final CountDownTimer resendTimer;
    /**
     * Replaced on every onStart; onStop needs this same instance to unregister it.
     */
    public SmsRetrieverReceiver smsReceiver;
    /**
     * Maps view ids to views of the current hierarchy. It is created on first use and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;
    /**
     * OtpViewModel obtained through ViewModelInitializer with this fragment as owner, resolved on
     * the first getViewModel call.
     */
    public final Lazy viewModel = AppUtilKt.lazy(new ViewModelInitializer(this, null, null));

    public ConfirmOtpFragment() {
        super(com.brivono.android.R.layout.fragment_confirm_otp);
    }

    public final OtpViewModel getViewModel() {
        return (OtpViewModel) this.viewModel.getValue();
    }

    /**
     * Sends a code for validation against the number from the "phone" argument. It first posts
     * RUNNING to the status LiveData observed in onViewCreated, then runs ValidationCoroutine in
     * viewModelScope, which is cancelled when the view model is cleared. phoneNumber stays empty
     * until onViewCreated has run.
     */
    public static final void verifyToken(ConfirmOtpFragment fragment, String token) {
        OtpViewModel viewModel = fragment.getViewModel();
        String phoneNumber = fragment.phoneNumber;
        if (viewModel == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(token, "token");
        viewModel.status.postValue(LoadingState.RUNNING);
        AppUtilKt.launchCoroutine(ViewModelKt.getViewModelScope(viewModel), new ValidationCoroutine(viewModel, phoneNumber, token, null));
    }


    /**
     * Matches any single character other than an ASCII digit; onActivityResult uses it to strip
     * everything else from the SMS text.
     */
    public final String nonDigitPattern = "[^0-9]";
    public String phoneNumber = "";

    /**
     * Looks the id up in the current root view and caches the result by id. It returns null while
     * the fragment has no view. A null lookup is cached too, but because get then yields null
     * again, the next call searches once more.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    {
        // Runs after the field initializers above, including the one for viewModel, so both lazies
        // exist before any lifecycle callback.
        this.languageManager = AppUtilKt.lazy(new ConfigProviderInitializer(this, null, null));
        // The callbacks go through updateResendButton, which returns early once the view is gone,
        // because the timer keeps running after onDestroyView.
        resendTimer = new CountDownTimer(this.timeoutMillis, this.tickIntervalMillis) {
            @Override
            public void onFinish() {
                ConfirmOtpFragment confirmOtpFragment = ConfirmOtpFragment.this;
                confirmOtpFragment.timerRunning = false;
                ConfirmOtpFragment.updateResendButton(confirmOtpFragment, false, 0L);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                ConfirmOtpFragment confirmOtpFragment = ConfirmOtpFragment.this;
                confirmOtpFragment.timerRunning = true;
                ConfirmOtpFragment.updateResendButton(confirmOtpFragment, true, millisUntilFinished);
            }
        };
        // Marks the countdown as running from construction, before resendTimer.start() is called
        // in onViewCreated.
        this.timerRunning = true;
    }

    /**
     * Locks the OTP input while z is true and unlocks it otherwise. The confirm button changes
     * only if it is already enabled: entering loading shows loading mode 1, and leaving loading
     * restores the button and puts back the accept_otp_code label. A disabled button keeps its
     * current look.
     */
    public static final void updateLoadingState(ConfirmOtpFragment fragment, boolean z) {
        ((OtpTextInput) fragment.findCachedView(com.brivono.android.R.id.otp_code_layout)).setEnableOtpInput(!z);
        LoadingButton confirm = (LoadingButton) fragment.findCachedView(com.brivono.android.R.id.confirm);
        Intrinsics.checkNotNullExpressionValue(confirm, "confirm");
        if (confirm.isEnabled()) {
            if (z) {
                ((LoadingButton) fragment.findCachedView(com.brivono.android.R.id.confirm)).setLoadingMode(1);
                return;
            }
            ((LoadingButton) fragment.findCachedView(com.brivono.android.R.id.confirm)).restoreButton();
            LoadingButton confirm2 = (LoadingButton) fragment.findCachedView(com.brivono.android.R.id.confirm);
            Intrinsics.checkNotNullExpressionValue(confirm2, "confirm");
            confirm2.setText(fragment.getString(com.brivono.android.R.string.accept_otp_code));
        }
    }

    /**
     * When counting is false, shows the send icon with gray400 tint and text and the send_again
     * label. Otherwise it removes the icon, uses blue400 text and shows minutes, zero-padded
     * seconds and the until_send_again label.
     */
    public static final void updateResendButton(ConfirmOtpFragment fragment, boolean counting, long millis) {
        if (fragment.getView() == null) {
            return;
        }
        // Integer division drops the sub-second part, so 119500 ms gives 119 s.
        long seconds = millis / 1000;
        if (!counting) {
            MaterialButton sendAgain = (MaterialButton) fragment.findCachedView(com.brivono.android.R.id.send_again);
            sendAgain.setIcon(fragment.requireContext().getDrawable(com.brivono.android.R.drawable.ic_baseline_send_24));
            sendAgain.setIconTint(ContextCompat.getColorStateList(fragment.requireContext(), com.brivono.android.R.color.gray400));
            sendAgain.setText(sendAgain.getContext().getString(com.brivono.android.R.string.send_again));
            sendAgain.setTextColor(ContextCompat.getColor(fragment.requireContext(), com.brivono.android.R.color.gray400));
        } else if (counting) {
            MaterialButton sendAgain = (MaterialButton) fragment.findCachedView(com.brivono.android.R.id.send_again);
            Intrinsics.checkNotNullExpressionValue(sendAgain, "send_again");
            sendAgain.setIcon(null);
            ((MaterialButton) fragment.findCachedView(com.brivono.android.R.id.send_again)).setTextColor(ContextCompat.getColor(fragment.requireContext(), com.brivono.android.R.color.blue400));
            // Minutes within the hour: 119 s gives 119 % 86400 % 3600 / 60 = 1, and 119 % 60 = 59
            // is padded to "59", so the text reads "1:59" before the label. The digits are
            // formatted in English first and converted afterwards.
            String minutesText = String.format(Locale.ENGLISH, "%d", Arrays.copyOf(new Object[]{Long.valueOf((seconds % 86400) % 3600 / 60)}, 1));
            Intrinsics.checkNotNullExpressionValue(minutesText, "java.lang.String.format(locale, format, *args)");
            String secondsText = String.format(Locale.ENGLISH, "%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds % 60)}, 1));
            Intrinsics.checkNotNullExpressionValue(secondsText, "java.lang.String.format(locale, format, *args)");
            Object[] countdownParts = new Object[3];
            // Digits here follow the device default locale's language, while onViewCreated uses
            // LanguageManager's current language for the phone number.
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            String language = locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "Locale.getDefault().language");
            countdownParts[0] = DigitUtils.localizeDigits(minutesText, language);
            countdownParts[1] = DigitUtils.localizeDigits(secondsText, language);
            countdownParts[2] = fragment.getString(com.brivono.android.R.string.until_send_again);
            String countdownText = String.format(Locale.ENGLISH, "%s:%s %s", Arrays.copyOf(countdownParts, 3));
            Intrinsics.checkNotNullExpressionValue(countdownText, "java.lang.String.format(locale, format, *args)");
            sendAgain.setText(countdownText);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles only successful results for smsRequestCode that carry data. Cancelled or
        // unrelated results leave the input untouched.
        if (requestCode == this.smsRequestCode && resultCode == Activity.RESULT_OK && intent != null) {
            OtpTextInput otp_code_layout = (OtpTextInput) findCachedView(com.brivono.android.R.id.otp_code_layout);
            // A missing message extra falls back to the empty_string resource, so the regex below
            // always gets a non-null input.
            String message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            if (message == null) {
                message = getString(com.brivono.android.R.string.empty_string);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.empty_string)");
            }
            // Keep only the digits of the received SMS as the code
            String pattern = this.nonDigitPattern;
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            Pattern compile = Pattern.compile(pattern);
            Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(pattern)");
            Intrinsics.checkNotNullParameter(compile, "nativePattern");
            String replacement = getString(com.brivono.android.R.string.empty_string);
            Intrinsics.checkNotNullExpressionValue(replacement, "getString(R.string.empty_string)");
            Intrinsics.checkNotNullParameter(message, "input");
            Intrinsics.checkNotNullParameter(replacement, "replacement");
            // Every non-digit is replaced by the empty_string resource, and the result is trimmed
            // before it fills the OTP input.
            String replaceAll = compile.matcher(message).replaceAll(replacement);
            Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            otp_code_layout.setVerificationCode(StringsKt.trim((CharSequence) replaceAll).toString());
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // A fresh receiver on each start, paired with the unregister in onStop.
        SmsRetrieverReceiver smsRetrieverReceiver = new SmsRetrieverReceiver();
        // On a received consent intent, opens it for a result under smsRequestCode so onActivityResult
        // can pick up the message.
        smsRetrieverReceiver.smsReceivedListeners = new SmsRetrieverReceiver.SmsReceivedListener() {
            @Override
            public void onConsentIntent(Intent intent) {
                if (intent != null) {
                    ConfirmOtpFragment fragment = ConfirmOtpFragment.this;
                    fragment.startActivityForResult(intent, fragment.smsRequestCode);
                }
            }

            // Retriever timeouts are ignored; the resend countdown is driven separately by
            // resendTimer.
            @Override
            public void onTimeout() {
            }
        };
        this.smsReceiver = smsRetrieverReceiver;
        Activity activity = getActivity();
        if (activity != null) {
            // With a broadcast permission given, only senders that hold that permission can
            // deliver SMS_RETRIEVED here. The null scheduler makes onReceive run on the main
            // thread.
            activity.registerReceiver(smsRetrieverReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), "com.google.android.gms.auth.api.phone.permission.SEND", null);
        }
    }

    @Override
    public void onStop() {
        // Must run after onStart, because unregistering needs the receiver that onStart created;
        // otherwise this throws.
        super.onStop();
        Activity activity = getActivity();
        // Skipped while the fragment has no activity.
        if (activity != null) {
            SmsRetrieverReceiver smsRetrieverReceiver = this.smsReceiver;
            if (smsRetrieverReceiver != null) {
                activity.unregisterReceiver(smsRetrieverReceiver);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("smsBroadcastReceiver");
                throw null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the fragment itself is destroyed; destroying only its view
        // leaves the timer running.
        resendTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views makes the next hierarchy look its views up fresh instead of
        // reusing ones from the destroyed view.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Missing arguments or a null "phone" value leave phoneNumber empty.
        Bundle args = getArguments();
        String str = "";
        if (args != null) {
            String string = args.getString("phone", str);
            if (string != null) {
                str = string;
            }
        }
        this.phoneNumber = str;
        MaterialButton sendAgainButton = (MaterialButton) findCachedView(com.brivono.android.R.id.send_again);
        // The resend, confirm and code-change handlers each receive this fragment.
        sendAgainButton.setOnClickListener(new ConfirmOtpResendListener(this));
        ((LoadingButton) findCachedView(com.brivono.android.R.id.confirm)).setOnClickListener(new ConfirmOtpSubmitListener(this));
        ((OtpTextInput) findCachedView(com.brivono.android.R.id.otp_code_layout)).onCodeChanged = new ConfirmButtonToggle(this);
        // Bound to the view lifecycle, so the observer detaches in onDestroyView and is added
        // again when the view is recreated.
        getViewModel().status.observe(getViewLifecycleOwner(), new ConfirmOtpStateObserver<>(this));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Start listening for the incoming verification SMS. The SMS User Consent call,
            // startSmsUserConsent(null), needs play-services-auth-api-phone 17.4.0; the served
            // 17.0.0 has only the retriever start.
            Task<Void> task = SmsRetriever.getClient(activity).startSmsRetriever();
            // Success and failure are both delivered on the main thread to shared singleton
            // listeners.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, VoidSuccessListener.INSTANCE);
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, ExceptionLogListener.INSTANCE);
        }
        getViewModel().userInfo.observe(getViewLifecycleOwner(), new LoginSuccessObserver<>(this));
        // The userInfo and validation observers also follow the view lifecycle, like the status
        // observer above.
        getViewModel().validation.observe(getViewLifecycleOwner(), new ValidationResponseObserver<>(this));
        // Builds the middle description line: the number with its digits localized to the current
        // language, a space, then the edit label. The click listener set below makes this line
        // tappable.
        String phoneWithEditLabel = DigitUtils.localizeDigits(phoneNumber, ((LanguageManager) languageManager.getValue()).getCurrentLanguage()) + " " + getString(com.brivono.android.R.string.edit);
        String sendToNumberText = getString(com.brivono.android.R.string.otp_send_to_number);
        Intrinsics.checkNotNullExpressionValue(sendToNumberText, "getString(R.string.otp_send_to_number)");
        String wasSentText = getString(com.brivono.android.R.string.was_send);
        Intrinsics.checkNotNullExpressionValue(wasSentText, "getString(R.string.was_send)");
        MaterialTextView descriptionLine1 = (MaterialTextView) findCachedView(com.brivono.android.R.id.otp_confirmation_description_1);
        Intrinsics.checkNotNullExpressionValue(descriptionLine1, "otp_confirmation_description_1");
        descriptionLine1.setText(sendToNumberText);
        MaterialTextView descriptionLine2 = (MaterialTextView) findCachedView(com.brivono.android.R.id.otp_confirmation_description_2);
        Intrinsics.checkNotNullExpressionValue(descriptionLine2, "otp_confirmation_description_2");
        descriptionLine2.setText(phoneWithEditLabel);
        MaterialTextView descriptionLine3 = (MaterialTextView) findCachedView(com.brivono.android.R.id.otp_confirmation_description_3);
        Intrinsics.checkNotNullExpressionValue(descriptionLine3, "otp_confirmation_description_3");
        descriptionLine3.setText(wasSentText);
        ((MaterialTextView) findCachedView(com.brivono.android.R.id.otp_confirmation_description_2)).setOnClickListener(new ConfirmOtpNavigationListener(this));
        // The countdown starts only the first time this runs for a given fragment instance.
        if (!timerStarted) {
            timerStarted = true;
            // isValidated is set only together with the first start of the countdown.
            getViewModel().isValidated = true;
            resendTimer.start();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Horizontal shared-axis motion, in the forward direction when entering and backward when
        // returning.
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));
        setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false));
    }

}
