/*
 * Lets the user enter a four-digit security PIN, verifies it through the injected presenter, and
 * returns the PIN to the caller on success. onCreate binds the views and keeps the submit button
 * disabled until the pin line holds exactly four characters. submit turns on the button's loading
 * state and calls presenter.verifyPassword. The presenter answers through verifyPasswordResult,
 * which stops loading and then either finishes with RESULT_OK and the PIN under KEY_PIN, or shows
 * an error. injectDependencies builds the component that fills the presenter and the local
 * storage.
 */
package com.brivono.android.ui.password.enter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

public class EnterPasswordActivity extends PhonepayActivity implements EnterPasswordContract.View {

    /**
     * Extra key under which a verified PIN is put into the result Intent.
     */
    public static final String KEY_PIN = "KEY_PIN";

    @Inject
    EnterPasswordPresenter presenter;

    @BindView(R.id.enterPasswordButton)
    CompoundProgressButton enterPasswordButton;
    /**
     * Unlike the button, this field is not bound by ButterKnife; onCreate creates it by hand.
     */
    NumberPinLine pinLine;

    @OnClick(R.id.backButton)
    void onBackClicked() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_password);
        ButterKnife.bind(this);

        enterPasswordButton.setEnabled(false);
        enterPasswordButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                submit();
            }
        });
        // The button is enabled only when the text is exactly four characters long, so a shorter
        // entry leaves it disabled.
        pinLine = new NumberPinLine(this, findViewById(R.id.number_pin_layout), 4, 1) {
            @Override
            public void onTextChanged(String text) {
                if (text.toString().length() == 4)
                    enterPasswordButton.setEnabled(true);
                else
                    enterPasswordButton.setEnabled(false);
            }
        };
    }

    /**
     * A new component is built on each call, so the presenter and the component's cached providers
     * belong to this activity instance only.
     */
    @Override
    public void injectDependencies() {
        DaggerEnterPasswordComponent.builder()
                .appModule(new AppModule(this))
                .enterPasswordPresenterModule(new EnterPasswordPresenterModule(this))
                .build()
                .inject(this);
    }

    /**
     * The empty check returns before the loading state is set, so an empty PIN shows the message
     * and leaves the button idle.
     */
    public void submit() {

        String pin = pinLine.getText();
        if (StringHelper.isEmpty(pin)) {
            showMessage(R.string.error_empty_password);
            return;
        }

        enterPasswordButton.setLoading(true);
        presenter.verifyPassword(pin);
    }

    /**
     * Loading is cleared for both outcomes. On failure the presenter passes a null pin, and that
     * value is not used here.
     */
    @Override
    public void verifyPasswordResult(boolean success, String pin) {
        enterPasswordButton.setLoading(false);
        if (success) {
            Intent intent = new Intent();
            intent.putExtra(EnterPasswordActivity.KEY_PIN, pin);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showMessage(R.string.error_invalid_security_pin);
        }
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

}
