/*
 * Lets the user type a PIN on an on-screen number keyboard and returns it to the caller once the
 * presenter accepts it. Key presses append digits to pinEditText. When that widget reports a
 * complete PIN, the presenter's pinEntered is called. The presenter answers through
 * enterPinResult, which either finishes with RESULT_OK and the PIN under KEY_PIN, or clears the
 * entry for another try. A forgot-password link appears after a delay and opens
 * ForgotPasswordActivity.
 */
package com.brivono.android.ui.securitypin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivono.android.R;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.ui.password.forgot.ForgotPasswordActivity;
import com.brivono.android.ui.widget.keyboard.NumberKeyboard;
import com.brivono.android.ui.widget.keyboard.NumberKeyboardListener;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.widget.PinEntryEditText;

import javax.inject.Inject;

public class SecurityPinActivity extends PhonepayActivity implements SecurityPinContract.View {
    /**
     * Extra key under which the accepted PIN is placed in the result intent.
     */
    public static final String KEY_PIN = "KEY_PIN";

    @BindView(R.id.pinEditText)
    PinEntryEditText pinEditText;

    @BindView(R.id.messageTextView)
    TextView messageTextView;

    @BindView(R.id.keyboard)
    NumberKeyboard keyboard;

    @BindView(R.id.forgotPasswordTextView)
    TextView forgotPasswordTextView;

    @Inject
    SecurityPinPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_pin);
        // Views must be bound before the init calls, which use pinEditText, keyboard and
        // messageTextView.
        ButterKnife.bind(this);

        initPinKey();
        initKeyboard();
        showEnterPinMessage();

        // The Handler is tied to the thread running onCreate, so the link becomes visible on that
        // thread 3000 milliseconds after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                forgotPasswordTextView.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    public void initKeyboard() {
        keyboard.setListener(new NumberKeyboardListener() {
            @Override
            public void onNumberClicked(int number) {
                // Each key press adds one digit; the PIN widget's listener decides when the entry
                // is complete.
                pinEditText.append("" + number);
            }

            @Override
            public void onRightAuxButtonClicked() {
                String currentText = pinEditText.getText().toString();
                // The right aux button acts as backspace: "123" becomes "12", and an empty field
                // is left alone.
                if (currentText.length() > 0) {
                    String removedOneChar = currentText.substring(0, pinEditText.length() - 1);
                    pinEditText.setText(removedOneChar);
                }
            }

            @Override
            public void onLeftAuxButtonClicked() {

            }
        });
    }

    @OnClick(R.id.backButton)
    void onBackClick() {
        onBackPressed();
    }

    public void initPinKey() {
        pinEditText.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence pin) {
                // The PIN goes to the presenter as a String; the verdict comes back through
                // enterPinResult.
                presenter.pinEntered(pin.toString());
            }
        });
    }

    private void showEnterPinMessage() {
        messageTextView.setText(R.string.msg_enter_pin);
    }

    @Override
    public void injectDependencies() {
        // Both modules are built around this activity, which serves as the view and as the
        // AppModule argument.
        DaggerSecurityPinComponent.builder()
                .securityPinPresenterModule(new SecurityPinPresenterModule(this))
                .appModule(new AppModule(this))
                .build().inject(this);
    }

    @Override
    public void enterPinResult(boolean isSuccess, String pin) {
        if (isSuccess) {
            finishWithPin(pin);
        } else {
            // A rejected PIN is cleared so the user can start over.
            clearPinEntry();
        }
    }

    private void clearPinEntry() {
        pinEditText.setText("");
    }

    private void finishWithPin(String pin) {
        Intent intent = new Intent();
        intent.putExtra(KEY_PIN, pin);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.forgotPasswordTextView)
    public void startResetPassword() {
        Intent intent = new Intent(SecurityPinActivity.this, ForgotPasswordActivity.class);
        startActivityForResult(intent, 986);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }
}
