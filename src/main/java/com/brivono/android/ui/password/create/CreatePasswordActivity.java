/*
 * Collects a four-digit security pin in two passes on one screen, a first entry and then a repeat,
 * and sends it through the injected presenter. A PinStep field decides which pass is active;
 * submit and the back button move between steps and reset the title, the button text and the pin
 * entry to match. A text listener on the pin line enables the register button at exactly four
 * characters and disables it otherwise. On success the pin goes back to the caller as the KEY_PIN
 * extra with RESULT_OK and the activity finishes; on failure the button leaves its loading state.
 */
package com.brivono.android.ui.password.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.brivono.common.util.StringHelper;

import javax.inject.Inject;

public class CreatePasswordActivity extends PhonepayActivity implements CreatePasswordContract.View {

    @Inject
    CreatePasswordPresenter presenter;

    @BindView(R.id.registerPasswordButton)
    CompoundProgressButton registerPasswordButton;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    /**
     * Not bound by ButterKnife; it is built in onCreate after binding, so it is null before
     * onCreate runs.
     */
    NumberPinLine pinLine;

    /**
     * From CONFIRM, back returns to the first pass and refills the pin line with the first pin;
     * from PASSWORD, or any other step, it leaves the screen.
     */
    @OnClick(R.id.backButton) void onBackClicked(){
        switch (step) {
            case CONFIRM:
                titleTextView.setText(getString(R.string.msg_create_new_pin));
                pinLine.setText(password);
                step = PinStep.PASSWORD;
                registerPasswordButton.setText(getString(R.string.continue_text));
                break;

            case PASSWORD:
                onBackPressed();
                break;

            default:
                onBackPressed();
        }
    }

    private enum PinStep {
        PASSWORD,
        CONFIRM
    }

    /**
     * password keeps the first entry across steps so the CONFIRM pass can compare against it.
     */
    private String password, confirmedPassword;
    private PinStep step = PinStep.PASSWORD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);
        ButterKnife.bind(this);

        // Starts disabled because the pin line is empty when the screen opens.
        registerPasswordButton.setEnabled(false);
        registerPasswordButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                submit();
            }
        });

       // Runs on every change: a length of 4 enables the button, and any other length, including a
       // shorter entry after a deletion, disables it.
       pinLine = new NumberPinLine(this, findViewById(R.id.number_pin_layout), 4, 1) {
            @Override
            public void onTextChanged(String text) {
                   if (text.toString().length() == 4) {
                       registerPasswordButton.setEnabled(true);
                   } else {
                       registerPasswordButton.setEnabled(false);
                   }
            }
        };

    }

    @Override
    public void injectDependencies() {
        // Builds a new component for this activity, which serves both as the AppModule argument
        // and as the presenter's view, then fills the presenter and local storage fields.
        DaggerCreatePasswordComponent.builder()
                .appModule(new AppModule(this))
                .createPasswordPresenterModule(new CreatePasswordPresenterModule(this))
                .build()
                .inject(this);
    }

    public void submit() {
        // Validates the active step's entry before moving on; only a matching pair of
        // four-character entries reaches the presenter.
        switch (step) {
            case PASSWORD: {
                password = pinLine.getText();
                // An entry of any other length, for example 3 digits, shows an error and keeps the
                // step; a valid one clears the field for the repeat and disables the button until
                // four characters are typed again.
                if (StringHelper.isEmpty(password) || password.length() != 4) {
                    showMessage(R.string.error_invalid_security_pin);
                } else {
                    step = PinStep.CONFIRM;
                    titleTextView.setText(getString(R.string.msg_create_new_pin_repeat));
                    pinLine.setText("");
                    registerPasswordButton.setEnabled(false);
                    registerPasswordButton.setText(getString(R.string.button_register));
                }
                break;
            }
            case CONFIRM: {
                confirmedPassword = pinLine.getText();
                if (StringHelper.isEmpty(confirmedPassword) || confirmedPassword.length() != 4) {
                    showMessage(R.string.error_invalid_security_pin_repeat);
                } else if (!confirmedPassword.equals(password)) {
                    showMessage(R.string.error_pin_and_repeat_are_not_match);
                    password = "";
                    confirmedPassword = "";
                    pinLine.setText("");
                    step = PinStep.PASSWORD;
                    titleTextView.setText(getString(R.string.msg_create_new_pin));
                    registerPasswordButton.setText(getString(R.string.continue_text));
                    registerPasswordButton.setEnabled(false);
                } else {
                    // Loading stays on until onCreatePasswordFailure clears it or success finishes
                    // the activity.
                    registerPasswordButton.setLoading(true);
                    presenter.createPassword(password, confirmedPassword);
                }
                break;
            }
        }
    }

    @Override
    public void onCreatePasswordSuccess(String password) {
        showMessage(R.string.msg_create_pin_success);
        Intent result = new Intent();
        result.putExtra("KEY_PIN", password);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreatePasswordFailure() {
        // Only ends the loading state; any error text is shown by the presenter.
        registerPasswordButton.setLoading(false);
    }


    @Override
    public IPresenter getPresenter() {
        return presenter;
    }
}
