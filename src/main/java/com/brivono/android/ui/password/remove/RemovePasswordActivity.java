/*
 * Shows a four-digit pin entry that lets the user remove their security pin. The remove button
 * stays disabled until the pin line reports exactly four characters. Pressing it reads the pin,
 * puts the button into its loading state and hands the pin to the presenter. The presenter answers
 * through onRemovePasswordResult, which clears the loading state and, on success, sets RESULT_OK
 * and closes the screen.
 */
package com.brivono.android.ui.password.remove;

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

public class RemovePasswordActivity extends PhonepayActivity implements RemovePasswordContract.View {

    @Inject
    RemovePasswordPresenter presenter;

    @OnClick(R.id.backButton)
    void onBackClicked() {
        onBackPressed();
    }

    /**
     * Created in onCreate rather than bound by ButterKnife, so submit must not run before
     * onCreate.
     */
    NumberPinLine pinLine;

    private String pin;

    @BindView(R.id.removePasswordButton)
    CompoundProgressButton removePasswordButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_password);

        ButterKnife.bind(this);

        // Starts disabled because the pin line is empty at first.
        removePasswordButton.setEnabled(false);

        removePasswordButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                submit();
            }
        });


        // The callback enables the button only at length 4. For example, three digits keep it
        // disabled and the fourth digit enables it.
        pinLine = new NumberPinLine(this, findViewById(R.id.number_pin_layout), 4, 1) {
            @Override
            public void onTextChanged(String s) {
                if (s.toString().length() == 4) {
                    removePasswordButton.setEnabled(true);
                } else {
                    removePasswordButton.setEnabled(false);
                }
            }
        };
    }

    @Override
    public void injectDependencies() {
        DaggerRemovePasswordComponent.builder()
                .appModule(new AppModule(this))
                .removePasswordPresenterModule(new RemovePasswordPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    public void submit() {

        pin = pinLine.getText().toString();

        if (StringHelper.isEmpty(pin)) {
            showMessage(R.string.error_invalid_security_pin);
            return;
        }

        removePasswordButton.setLoading(true);

        presenter.removePassword(pin);

    }

    /**
     * On failure the button leaves its loading state so the user can retry; the presenter shows
     * the error text.
     */
    @Override
    public void onRemovePasswordResult(boolean isSuccess) {
        removePasswordButton.setLoading(false);
        if (isSuccess) {
            showMessage(R.string.msg_remove_pin_success);
            setResult(RESULT_OK);
            finish();
        }
    }
}
