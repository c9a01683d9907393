/*
 * Drives the forgot-password flow as a four-step state machine held in step. GET_CODE asks the
 * presenter to send a reset code, ENTER_CODE takes the 4-character code, NEW_PASS takes a
 * 4-character new PIN, and CONFIRM repeats it before the presenter is asked to reset. The
 * presenter calls back through the ForgotPasswordContract.View methods to move the steps forward
 * or back, and the back button walks them in reverse. While RECEIVE_SMS is granted, a broadcast
 * receiver registered between onResume and onPause reads the code from a matching SMS and routes
 * it through the presenter into the PIN field. On success, the new PIN goes back to the caller as
 * the activity result.
 */
package com.brivono.android.ui.password.forgot;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivono.android.R;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.ui.widget.NumberPinLine;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.KeyboardHelper;

import javax.inject.Inject;

public class ForgotPasswordActivity extends PhonepayActivity implements ForgotPasswordContract.View {
    /**
     * Request code passed to requestPermissions when asking for RECEIVE_SMS.
     */
    public static final int PERMISSION_REQUEST_RECEIVE_SMS = 15557;
    @Inject
    ForgotPasswordPresenter presenter;
    @BindView(R.id.callCenterTextView)
    TextView callCenterTextView;
    @BindView(R.id.getCodeLayout)
    View getCodeLayout;
    @BindView(R.id.nextStepsLayout)
    View nextStepsLayout;
    @BindView(R.id.callCenterLayout)
    View callCenterLayout;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.continueButton)
    CompoundProgressButton continueButton;
    /**
     * Current step. Every transition assigns it together with the matching title, field and button
     * changes.
     */
    Steps step = Steps.GET_CODE;
    /**
     * Created in onCreate after ButterKnife binding. It is the one input reused by all three entry
     * steps and is cleared or refilled on each transition.
     */
    NumberPinLine pinLine;
    /**
     * Set when a code request starts and cleared by the presenter on success or failure;
     * getCodeClickHandler ignores taps while it is true.
     */
    public boolean sendCodeIsPending;
    private String supportNumber;
    /**
     * Values captured at each step, so back navigation can restore them and CONFIRM can compare
     * and send them.
     */
    private String newPassword;
    private String confirmPassword;
    private String enteredCode;
    private IntentFilter smsFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
    /**
     * Tracks registration so onResume does not register the receiver twice; onPause clears it.
     */
    private boolean smsReceiverRegistered;
    // Reads the reset code from an incoming SMS and hands it to the presenter
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                try {
                    // The PDUs of a multipart message are joined into one body. A missing pdus
                    // extra throws NullPointerException, which the catch below logs.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    StringBuilder sb = new StringBuilder();

                    for (int i = 0; i < pdus.length; i++) {
                        byte[] pdu = (byte[]) pdus[i];
                        SmsMessage message = SmsMessage.createFromPdu(pdu);
                        message.getDisplayOriginatingAddress();
                        sb.append(message.getDisplayMessageBody());
                    }

                    String msgBody = sb.toString();

                    // Only a body containing both configured strings is treated as a reset
                    // message.
                    if (msgBody.contains(getString(R.string.phonepay_name_sms)) &&
                            msgBody.contains(getString(R.string.phonepay_reset_pass_sms)))
                    {
                        // The code is everything after the last colon, trimmed: a body ending in
                        // "code: 1234 " yields "1234". handleReceivedSms then drops anything that
                        // is not exactly 4 characters.
                        int indexOfReg = msgBody.lastIndexOf(":");
                        if (indexOfReg > -1) {
                            int start = indexOfReg + 1;
                            String code = msgBody.substring(start, msgBody.length()).trim();
                            presenter.handleReceivedSms(code);
                        }
                    }

                } catch (Exception e) {
                    Log.e("SmsReceiver", "Exception smsReceiver" + e);
                }
            }
        }
    };

    @OnClick(R.id.backButton)
    public void backClickHandler() {
        // Each step rewinds one step, and GET_CODE leaves the screen.
        switch (step) {
            case GET_CODE:
                onBackPressed();
                break;
            // Undoes updateAfterRequestSend: shows the request and support layouts again and
            // clears the entry.
            case ENTER_CODE:
                step = Steps.GET_CODE;
                getCodeLayout.setVisibility(View.VISIBLE);
                callCenterLayout.setVisibility(View.VISIBLE);
                nextStepsLayout.setVisibility(View.GONE);
                pinLine.setText("");
                KeyboardHelper.hideKeyboard(this);
                break;
            // Refills the field with the code captured at ENTER_CODE so it can be edited.
            case NEW_PASS:
                titleTextView.setText(getString(R.string.msg_enter_reset_code));
                pinLine.setText(enteredCode);
                step = Steps.ENTER_CODE;
                break;
            // Restores the saved new PIN and the continue label, which CONFIRM had replaced with
            // the register label.
            case CONFIRM:
                titleTextView.setText(getString(R.string.lbl_new_pin));
                pinLine.setText(newPassword);
                continueButton.setText(getString(R.string.continue_text));
                step = Steps.NEW_PASS;
                break;
            default:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        continueButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                submit();
            }
        });

        // Comes from stored remote settings and is null when none are stored.
        supportNumber = presenter.getSupportNumber();
        if (supportNumber != null) {
            if (supportNumber != null) {
                // Every "+98" is shown as "0", so "+98211234" displays as "0211234". The raw
                // number is kept for dialing.
                callCenterTextView.setText(supportNumber.replace("+98", "0"));
            }
        } else {
            callCenterTextView.setText("");
        }

        // Stays disabled until the PIN field holds exactly 4 characters, as onTextChanged below
        // enforces.
        continueButton.setEnabled(false);
        // Below Android M, hasReceiveSMSPermission returns true, so requestPermissions, which
        // exists from M on, is reached only on M and later. If the user grants the permission, the
        // next onResume registers the receiver.
        if (!hasReceiveSMSPermission()) {
            requestPermissions(new String[]{Manifest.permission.RECEIVE_SMS}, PERMISSION_REQUEST_RECEIVE_SMS);
        } else {
            smsFilter.setPriority(999);
            registerReceiver(smsReceiver, smsFilter);
            smsReceiverRegistered = true;
        }

        // Toggles the continue button on each change: 4 characters enable it, any other length
        // disables it.
        pinLine = new NumberPinLine(this, findViewById(R.id.number_pin_layout), 4, 1) {
            @Override
            public void onTextChanged(String s) {
                if (s.toString().length() == 4) {
                    continueButton.setEnabled(true);
                } else {
                    continueButton.setEnabled(false);
                }
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Unregistering a receiver that was never registered, as when the permission is
            // missing, throws. The exception is therefore ignored, and the flag is reset either
            // way.
            unregisterReceiver(smsReceiver);
        } catch (Exception e) {
        }
        smsReceiverRegistered = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again after each pause, and also picks up a permission granted since onCreate.
        if (!smsReceiverRegistered && hasReceiveSMSPermission()) {
            smsFilter.setPriority(999);
            registerReceiver(smsReceiver, smsFilter);
            smsReceiverRegistered = true;
        }
    }

    protected boolean hasReceiveSMSPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED;
        } else {
            // runtime permissions exist only from M on
            return true;
        }
    }

    @Override
    public void injectDependencies() {
        // Builds a fresh component on each call, passing this activity both as the Context source
        // and as the presenter's view.
        DaggerForgotPasswordComponent
                .builder()
                .appModule(new AppModule(this))
                .forgotPasswordPresenterModule(new ForgotPasswordPresenterModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.forgotPasswordLayout, R.id.forgotPasswordTextView})
    public void getCodeClickHandler() {
        // Blocks duplicate code requests until the presenter reports the outcome through
        // enablePendingSendingCode(false).
        if (!sendCodeIsPending) {
            enablePendingSendingCode(true);
            presenter.getCode();
        }
    }

    @OnClick(R.id.callCenterTextView)
    public void callCenterClickHandler() {
        presenter.callSupport();
    }

    @Override
    public void updateAfterRequestSend() {
        step = Steps.ENTER_CODE;
        getCodeLayout.setVisibility(View.GONE);
        callCenterLayout.setVisibility(View.GONE);
        nextStepsLayout.setVisibility(View.VISIBLE);
        titleTextView.setText(R.string.msg_enter_reset_code);
        pinLine.setText("");
        KeyboardHelper.setKeyboardFocus((EditText) findViewById(R.id.pin_hidden_edittext));
    }

    @Override
    public void callSupport() {
        // Opens the dialer with the unmodified support number rather than placing the call.
        Uri call = Uri.parse("tel:" + supportNumber);
        Intent surf = new Intent(Intent.ACTION_DIAL, call);
        startActivity(surf);
    }

    public void submit() {
        // Advances one step after checking the field length. GET_CODE has no case, so a click
        // there does nothing.
        switch (step) {
            case ENTER_CODE:
                enteredCode = pinLine.getText().toString();
                if (enteredCode.length() != 4) {
                    showMessage(R.string.error_invalid_code);
                    return;
                }
                titleTextView.setText(getString(R.string.lbl_enter_new_password));

                pinLine.setText("");
                step = Steps.NEW_PASS;
                break;

            case NEW_PASS:
                newPassword = pinLine.getText();
                if (newPassword.length() != 4) {
                    showMessage(R.string.error_invalid_new_pass);
                    return;
                }
                titleTextView.setText(getString(R.string.lbl_enter_password_confirm));

                pinLine.setText("");
                continueButton.setText(getString(R.string.button_register));
                step = Steps.CONFIRM;
                break;

            case CONFIRM:
                confirmPassword = pinLine.getText();
                if (confirmPassword.length() != 4) {
                    showMessage(R.string.error_invalid_password_confirm);
                    return;
                }
                // A mismatch sends the user back to NEW_PASS with an empty field, so both entries
                // must be typed again. For "1234" then "1243", the error is shown and the flow
                // restarts at the new PIN.
                if (!newPassword.equals(confirmPassword)) {
                    showMessage(R.string.error_pin_and_repeat_are_not_match);
                    titleTextView.setText(getString(R.string.lbl_enter_new_password));
                    pinLine.setText("");
                    continueButton.setText(getString(R.string.continue_text));
                    step = Steps.NEW_PASS;
                    return;
                }
                // Shows progress until updateAfterResetPassword turns it off; the code and both
                // PIN entries go to the presenter.
                continueButton.setLoading(true);
                presenter.resetPassword(enteredCode, newPassword, confirmPassword);
                break;
        }
    }

    @Override
    public void updateAfterResetPassword(boolean success, String newPassword) {
        continueButton.setLoading(false);

        // Success returns the new PIN under KEY_PIN with RESULT_OK and closes the screen.
        if (success && newPassword != null) {
            Intent intent = new Intent();
            intent.putExtra("KEY_PIN", newPassword);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // Any failure restarts from GET_CODE, so the next attempt begins with a new code
            // request. Focus moves to the request layout and the soft keyboard is hidden.
            step = Steps.GET_CODE;
            continueButton.setText(getString(R.string.continue_text));
            nextStepsLayout.setVisibility(View.GONE);
            getCodeLayout.setVisibility(View.VISIBLE);
            callCenterLayout.setVisibility(View.VISIBLE);

            getCodeLayout.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCodeLayout.getWindowToken(), 0);
        }
    }

    @Override
    public void updateAfterReceiveSms(String code) {
        // Only fills the field; the user still presses continue to leave ENTER_CODE.
        pinLine.setText(code);
    }

    @Override
    public void enablePendingSendingCode(boolean isPending) {
        sendCodeIsPending = isPending;
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    /**
     * Order matches the flow. submit and backClickHandler move one position at a time, except for
     * a CONFIRM mismatch and a failed reset.
     */
    public enum Steps {
        GET_CODE,
        ENTER_CODE,
        NEW_PASS,
        CONFIRM
    }

}
