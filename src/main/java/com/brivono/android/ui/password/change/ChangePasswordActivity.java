/*
 * Runs a three-step security PIN change: current PIN, new PIN, then the new PIN repeated. A
 * PasswordStep value records the current step. submit() checks the four-digit entry and advances,
 * and the back button steps back and restores the earlier entry. On the confirm step, matching
 * PINs go to the presenter. The presenter answers through changePinResult(), which returns the new
 * PIN to the caller in a "KEY_PIN" result extra or restarts the flow.
 */
package com.brivono.android.ui.password.change;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

public class ChangePasswordActivity extends PhonepayActivity implements ChangePasswordContract.View {

    @BindView(R.id.registerPasswordButton)
    CompoundProgressButton registerPasswordButton;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    /**
     * Not bound by annotation; it is built in onCreate around the number_pin_layout view, so it is
     * null before onCreate runs.
     */
    NumberPinLine pinLine;

    @Inject
    ChangePasswordPresenter presenter;

    /**
     * Entries kept from earlier steps, so back navigation can show them again and the confirm step
     * can compare against newPin.
     */
    private String oldPin;
    private String newPin;
    private String confirmPin;

    /**
     * Starts at OLD_PASSWORD; submit() moves it forward, while onBackClicked() and resetPinEntry()
     * move it back.
     */
    private PasswordStep step = PasswordStep.OLD_PASSWORD;

    /**
     * Back undoes one step and refills the pin line with that step's saved entry, e.g. from
     * CONFIRM it shows newPin again and restores the continue label; from the first step it leaves
     * the screen.
     */
    @OnClick(R.id.backButton)
    void onBackClicked(){
        switch (step){
            case OLD_PASSWORD: onBackPressed();
                break;
            case NEW_PASSWORD:
                titleTextView.setText(getString(R.string.msg_enter_current_pin));
                pinLine.setText(oldPin);
                step = PasswordStep.OLD_PASSWORD;
                break;
            case CONFIRM:
                titleTextView.setText(getString(R.string.lbl_new_pin));
                pinLine.setText(newPin);
                step = PasswordStep.NEW_PASSWORD;
                registerPasswordButton.setText(getString(R.string.continue_text));
                break;
            default:onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);

        // The button starts disabled and only the pin line's text watcher enables it, once four
        // digits are present.
        registerPasswordButton.setEnabled(false);
        registerPasswordButton.setOnButtonClickListener( v -> { submit(); });

        // The 4 here matches the length checks in submit() and in the text watcher below.
        pinLine = new NumberPinLine(this,findViewById(R.id.number_pin_layout) , 4, 1) {
            @Override
            public void onTextChanged(String s) {
                // Enabled only at exactly four characters; e.g. three digits or a fifth one keeps
                // it disabled.
                if(s.toString().length() == 4){
                    registerPasswordButton.setEnabled(true);
                }else{
                    registerPasswordButton.setEnabled(false);
                }
            }
        };


    }

    @Override
    public void injectDependencies() {
        DaggerChangePasswordComponent.builder()
                .appModule(new AppModule(this))
                .changePasswordPresenterModule(new ChangePasswordPresenterModule(this))
                .build()
                .inject(this);
    }

    /**
     * Each press checks the current entry and moves on one step, e.g. "1234" at OLD_PASSWORD is
     * stored as oldPin, the line is cleared and the title asks for the new PIN.
     */
    public void submit(){
        switch (step){
            case OLD_PASSWORD:
                //Validate
                oldPin = pinLine.getText();
                // The length check repeats the button-enable rule, so a short entry shows an error
                // instead of advancing.
                if(StringHelper.isEmpty(oldPin) || oldPin.length() != 4){
                    showMessage(R.string.error_invalid_security_pin);
                }else{
                    step = PasswordStep.NEW_PASSWORD;
                    titleTextView.setText(getString(R.string.lbl_new_pin));
                    pinLine.setText("");
                    registerPasswordButton.setEnabled(false);
                }
                break;
            case NEW_PASSWORD:
                newPin = pinLine.getText();
                if(StringHelper.isEmpty(newPin) || newPin.length() != 4){
                    showMessage(R.string.error_invalid_security_pin);
                }else {
                    step = PasswordStep.CONFIRM;
                    titleTextView.setText(getString(R.string.lbl_new_pin_repeat));
                    pinLine.setText("");
                    registerPasswordButton.setEnabled(false);
                    // On the last step the button label changes from continue to register; back
                    // and reset restore it.
                    registerPasswordButton.setText(getString(R.string.button_register));
                }
                break;
            case CONFIRM:
                confirmPin = pinLine.getText().toString();
                if(StringHelper.isEmpty(confirmPin) || confirmPin.length() != 4){
                    showMessage(R.string.error_invalid_security_pin_repeat);
                }else{
                    // Only the repeated entry is compared with newPin here; the presenter checks
                    // it again before calling the service.
                    if(confirmPin.equals(newPin)){
                        // Loading state stays on until changePinResult() turns it off, for success
                        // or failure.
                        registerPasswordButton.setLoading(true);
                        presenter.changePin(oldPin, newPin, confirmPin);
                    }else{
                        showMessage(R.string.error_pin_and_repeat_are_not_match);
                        // A mismatch restarts from the very first step, discarding the current PIN
                        // too, not just the repeat.
                        resetPinEntry();
                    }
                }
                break;
        }
    }

    private void resetPinEntry(){
        // All three stored entries are blanked so no earlier value survives into the next attempt.
        oldPin = newPin = confirmPin = "";
        pinLine.setText("");
        step = PasswordStep.OLD_PASSWORD;
        titleTextView.setText(getString(R.string.msg_enter_pin));
        registerPasswordButton.setText(getString(R.string.continue_text));
        registerPasswordButton.setEnabled(false);
    }

    @Override
    public void changePinResult(boolean result, String newPin) {
        registerPasswordButton.setLoading(false);

        if(result){
            Intent intent = new Intent();
            intent.putExtra("KEY_PIN", newPin);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else {
            resetPinEntry();
        }

    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    /**
     * Steps in order; OLD_PASSWORD is both the start and the state that reset returns to.
     */
    private enum PasswordStep{
        OLD_PASSWORD,
        NEW_PASSWORD,
        CONFIRM
    }
}
