/*
 * Runs the phone verification screen: the user types or receives a six-digit code, and the
 * activity passes it to the presenter. It then reacts to the presenter's callbacks by showing
 * errors, loading, a resend countdown or the next screen. onCreate reads an edit-mode flag and the
 * number from the intent, starts the countdown from the presenter's timer value, and builds a PIN
 * input that submits itself once complete. While the activity is resumed and the permission is
 * held, an SMS receiver pulls a code out of incoming messages and hands it to
 * presenter.handleReceivedSms. Resend clicks hide the resend options until the timer restarts or a
 * failure is reported.
 */
package com.brivono.android.ui.registration.verifymobile;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivono.android.R;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.ui.home.main.HomeActivity;
import com.brivono.android.ui.registration.entername.EnterNameActivity;
import com.brivono.android.ui.widget.NumberPinLine;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.Utils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class VerifyPhoneActivity extends PhonepayActivity implements VerifyPhoneContract.View {

    public static final String IS_EDIT_ACTIVITY = "IS_EDIT_ACTIVITY";
    public static final int    PERMISSION_REQUEST_RECEIVE_SMS = 15537;

    @BindView(R.id.counterTextView)
    TextView countDownTextView;
    @BindView(R.id.verify_number_title)
    TextView verifyNumberTitle;
    /**
     * Not bound by ButterKnife: onCreate creates it after the layout is set, so it is null before
     * then.
     */
    NumberPinLine       pinLine;
    @BindView(R.id.error_text)
    TextView            errorTextView;
    @BindView(R.id.verifyPhoneNumberButton)
    CompoundProgressButton verifyPhoneNumberButton;
    @BindView(R.id.resendLayout)
    View                resendLayout;
    @BindView(R.id.notFillActionBar)
    View notFillActionBar;
    @BindView(R.id.fillActionBar)
    View fillActionBar;

    @Inject
    VerifyPhonePresenter presenter;

    private CountDownTimer countDownTimer;

    private String            mobileNumber;

    private IntentFilter smsFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
    // Reads the verification code from an incoming SMS and hands it to the presenter
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // PDUs arrive as an array under the "pdus" extra, and one long SMS can span several of
            // them, so their bodies are joined before parsing.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                try {
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    StringBuilder sb = new StringBuilder();
                    for (Object pdu : pdus) {
                        sb.append(SmsMessage.createFromPdu((byte[]) pdu).getDisplayMessageBody());
                    }
                    String msgBody = sb.toString();
                    // The code is the text after the last colon of a message from the app's sender
                    int indexOfReg = msgBody.lastIndexOf(":");
                    // Both checks must pass: the body must contain the phonepay_name_sms string
                    // and have a colon. For a body ending in "code: 123456", the text after the
                    // last colon, trimmed, is "123456".
                    if (msgBody.contains(getString(R.string.phonepay_name_sms)) && indexOfReg > -1) {
                        presenter.handleReceivedSms(msgBody.substring(indexOfReg + 1).trim());
                    }
                } catch (Exception e) {
                    Log.e("SmsReceiver", "Exception smsReceiver" + e);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // presenter is read right after this call, so injection has to be complete by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        ButterKnife.bind(this);

        // Read the edit mode flag and the mobile number from the extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without the extra, the presenter keeps whatever edit-mode value it already holds.
            if (extras.containsKey(IS_EDIT_ACTIVITY)) {
                boolean inEditActivity = extras.getBoolean(IS_EDIT_ACTIVITY);
                presenter.setInEditActivity(inEditActivity);
            }
            if (extras.containsKey("USER_MOBILE")) {
                mobileNumber = extras.getString("USER_MOBILE");
                // Only a number starting with "+98" is rewritten; that text becomes "0", so
                // "+98123" is shown as "0123". Html.fromHtml turns the added tags into bold text
                // in the title.
                if (mobileNumber.startsWith("+98"))
                    mobileNumber = mobileNumber.replace("+98", "0");
                verifyNumberTitle.setText(Html.fromHtml(getString(R.string.verify_pin_title, "<b>" + mobileNumber + "</b>")));
            }
        }

        // Handle timer of countdown of resend code to user
        startTimer(presenter.getTimerInSeconds());

        // Submit the verification code once all digits are entered
        pinLine = new NumberPinLine(this, findViewById(R.id.number_pin_layout), 6, 2) {
            @Override
            public void onTextChanged(String number) {
                // The button stays disabled below six characters; at six it is enabled and the
                // code is submitted at once. submitVerificationCode checks the length again.
                if (number.toString().length() == 6) {
                    verifyPhoneNumberButton.setEnabled(true);
                    submitVerificationCode();
                } else {
                    verifyPhoneNumberButton.setEnabled(false);
                }
            }
        };

        // Starts disabled until the PIN listener sees six digits; afterwards the button resubmits
        // the current code.
        verifyPhoneNumberButton.setEnabled(false);
        verifyPhoneNumberButton.setOnButtonClickListener(view -> submitVerificationCode());
        // Edit mode shows fillActionBar and hides notFillActionBar, otherwise the reverse, so
        // exactly one of the two bars is visible.
        if (presenter.isInEditActivity()) {
            fillActionBar.setVisibility(View.VISIBLE);
            notFillActionBar.setVisibility(View.GONE);
        } else {
            fillActionBar.setVisibility(View.GONE);
            notFillActionBar.setVisibility(View.VISIBLE);
        }
        KpiHandler.sendEvent("Open Verify Mobile");
        // The permission result is not handled here. onResume runs again once the permission
        // dialog closes and registers the receiver if the permission was granted.
        if (!hasReceiveSMSPermission()) {
            requestPermissions(new String[]{Manifest.permission.RECEIVE_SMS}, PERMISSION_REQUEST_RECEIVE_SMS);
        }
    }

    @OnClick({R.id.backButton})
    void onCloseBtnClick() {
        super.onBackPressed();
    }

    @OnClick({R.id.backButton2})
    void onCloseBtn2Click() {
        super.onBackPressed();
    }

    @OnClick(R.id.resendMessageLayout)
    public void onResendMessageViewClick() {
        // Clears any old error and swaps the resend options for the countdown.
        // updateTimerAfterResendVerificationCode restarts the timer, and
        // onResendVerificationErrorHappened brings the options back.
        errorTextView.setText("");
        errorTextView.setVisibility(View.GONE);
        resendLayout.setVisibility(View.GONE);
        resendLayout.setEnabled(false);
        countDownTextView.setVisibility(View.VISIBLE);
        presenter.resendCodeViaSms();
    }

    @OnClick(R.id.resendCallLayout)
    public void onResendCallViewClick() {
        errorTextView.setText("");
        errorTextView.setVisibility(View.GONE);
        resendLayout.setVisibility(View.GONE);
        resendLayout.setEnabled(false);
        countDownTextView.setVisibility(View.VISIBLE);
        presenter.resendCodeViaCall();
    }

    /**
     * There are three outcomes. Empty input shows the empty-code error. A six-character code goes
     * to verifyEditPhone in edit mode and to verifyPhone otherwise. Any other length, such as
     * "12345", shows the invalid-code error.
     */
    private void submitVerificationCode() {
        removeErrorOfVerificationCode();
        String enteredVerificationCode = pinLine.getText();
        if (StringHelper.isEmpty(enteredVerificationCode)) {
            pinLine.showError();
            showErrorOfVerification(getString(R.string.error_empty_entered_verification_code));
        } else if (isVerificationCodeValid(enteredVerificationCode)) {
            if (presenter.isInEditActivity()) {
                presenter.verifyEditPhone(enteredVerificationCode);
            } else {
                presenter.verifyPhone(enteredVerificationCode);
            }
        } else {
            pinLine.showError();
            showErrorOfVerification(getString(R.string.error_invalid_entered_verification_code));
        }
    }

    /**
     * Only null, emptiness and length are checked, not which characters the code contains.
     */
    private boolean isVerificationCodeValid(String enteredVerificationCode) {
        return !Utils.isNullOrEmpty(enteredVerificationCode) &&
                enteredVerificationCode.length() == 6;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the RECEIVE_SMS permission the receiver is never registered, so no SMS is read.
        if (hasReceiveSMSPermission()) {
            smsFilter.setPriority(999);
            registerReceiver(smsReceiver, smsFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws when the receiver was never registered, as happens when
        // onResume lacked the permission; the empty catch absorbs that case.
        try {
            unregisterReceiver(smsReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // startTimer in onCreate sets countDownTimer, and cancelling it stops ticks from updating
        // views after destruction.
        countDownTimer.cancel();
    }

    public void startTimer(int seconds) {
        // Cancelling the old timer first keeps two countdowns from writing to the same text view
        // after a resend.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down seconds * 1000 milliseconds with one tick per second.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole minutes and leftover seconds: 125000 ms
                // gives minutes 2 and seconds 125 - 120 = 5.
                int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                countDownTextView.setText(String.format(getString(R.string.lbl_verify_number_countdown), minutes, seconds));
            }

            // At zero the countdown text is hidden and the resend options are shown and enabled
            // again.
            public void onFinish() {
                countDownTextView.setVisibility(View.GONE);
                resendLayout.setEnabled(true);
                resendLayout.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public void injectDependencies() {
        // Both modules receive this activity. Each call builds a new component, so its
        // DoubleCheck-cached instances are not shared with any other component.
        DaggerVerifyPhoneComponent.builder().appModule(new AppModule(this))
                .verifyPhonePresenterModule(new VerifyPhonePresenterModule(this))
                .build().inject(this);
    }

    @Override
    public void showEnterName() {
        // Finishing first takes this screen off the back stack, so pressing back on the name
        // screen does not return here.
        finish();
        startActivity(new Intent(this, EnterNameActivity.class));
    }

    @Override
    public void showHome() {
        finish();
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK discards every activity in the task before
        // HomeActivity starts, leaving home as the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void updateAfterReceiveSms(String text) {
        pinLine.setText(text);
    }

    @Override
    public void updateTimerAfterResendVerificationCode(int timerInSeconds) {
        startTimer(timerInSeconds);
    }

    @Override
    public void showErrorOfVerification(String message) {
        // Besides showing the message, also marks the PIN input as being in error.
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(message);
        pinLine.showError();
    }

    @Override
    public void removeErrorOfVerificationCode() {
        errorTextView.setVisibility(View.GONE);
    }

    @Override
    public void onResendVerificationErrorHappened() {
        // Undoes the resend click handlers: the resend options come back enabled and the countdown
        // is hidden.
        resendLayout.setVisibility(View.VISIBLE);
        resendLayout.setEnabled(true);
        countDownTextView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(boolean active) {
        verifyPhoneNumberButton.setLoading(active);
    }

    protected boolean hasReceiveSMSPermission() {
        // Below API level M permissions are granted at install time, so only newer versions need
        // the runtime check.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void close() {
        // RESULT_OK lets a caller that started this screen for a result see that it succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getMobileNumber() {
        // Returns the number after any "+98" rewrite in onCreate; it is null when the USER_MOBILE
        // extra was absent.
        return mobileNumber;
    }
}
