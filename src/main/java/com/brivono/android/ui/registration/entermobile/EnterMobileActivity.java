/*
 * Screen where the user types a mobile number and starts its registration. The registration button
 * follows input validity. A click turns the typed local number into an international form and
 * hands it to the presenter, which answers through openVerifyNumber on success or
 * onRegisterMobileFailure on error. injectDependencies builds the component with this activity as
 * both the view and the AppModule argument. It must have run before onCreate reaches
 * presenter.start, which needs the injected presenter.
 */
package com.brivono.android.ui.registration.entermobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivono.android.R;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.ui.registration.verifymobile.VerifyPhoneActivity;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.Utils;
import com.brivono.common.util.ValidationHelper;

import javax.inject.Inject;

public class EnterMobileActivity extends PhonepayActivity implements EnterMobileContract.View {

    /**
     * Intent extra key under which openVerifyNumber passes the prefixed number to
     * VerifyPhoneActivity.
     */
    public static final String KEY_USER_MOBILE = "USER_MOBILE";

    @Inject
    EnterMobilePresenter presenter;

    @BindView(R.id.mobileNumberEditText)
    EditText mobileNumberEditText;

    @BindView(R.id.registerNumberButton)
    CompoundProgressButton registerNumberButton;

    public final static int PERMISSION_REQUEST_RECEIVE_SMS = 15537;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_mobile);
        ButterKnife.bind(this);

        // Starts disabled until the typed text passes a check.
        registerNumberButton.setEnabled(false);
        registerNumberButton.setOnButtonClickListener(button -> attemptRegistration());

        // Moves the cursor to the end of any text already present; for empty text this is position
        // 0.
        mobileNumberEditText.setSelection(mobileNumberEditText.getText().toString().length());

        mobileNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                String number = sequence.toString();
                // Enables the button only for non-empty text that passes the phone-number check.
                // This runs in onTextChanged, before afterMobileInput sets the state again.
                registerNumberButton.setEnabled(!StringHelper.isEmpty(number) && ValidationHelper.isValid(number, ValidationHelper.ValueType.PHONE_NUMBER));
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        presenter.start();
        KpiHandler.sendEvent("Open Enter Mobile");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.backButton)
    void onBackClick(){
        onBackPressed();
    }

    @OnTextChanged(value = R.id.mobileNumberEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterMobileInput(Editable editable){
        String number = editable.toString();
        // TextView calls every watcher's onTextChanged before any afterTextChanged, so this sets
        // the final state: after each edit the button is enabled exactly when the text has 11
        // characters, e.g. "0" followed by ten digits.
        registerNumberButton.setEnabled(number.length() == 11);
    }

    @Override
    public void injectDependencies() {
        DaggerEnterMobileComponent.builder()
                .enterMobilePresenterModule(new EnterMobilePresenterModule(this))
                .appModule(new AppModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void openVerifyNumber() {
        registerNumberButton.setLoading(false);
        Intent i = new Intent(this, VerifyPhoneActivity.class);
        // The number is read again from the field, not taken from the request that was sent.
        i.putExtra(KEY_USER_MOBILE, getMobileNumber());
        i.putExtra("IS_EDIT_ACTIVITY", false);
        startActivity(i);
    }

    @Override
    public void onRegisterMobileFailure() {
        registerNumberButton.setLoading(false);
        // Re-enabled regardless of text length so the user can retry.
        registerNumberButton.setEnabled(true);
    }

    @Nullable
    private String getMobileNumber(){
        // Drops the first character and prepends "+98", e.g. "09121234567" becomes
        // "+989121234567"; the text must hold at least one character.
        return "+98" + mobileNumberEditText.getText().toString().substring(1);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    private void attemptRegistration() {
        String number = getMobileNumber();
        // Validation runs on the prefixed form, not the raw text; on failure no request is sent
        // and the button stays out of its loading state.
        if (Utils.isNullOrEmpty(number) || !ValidationHelper.isValid(number, ValidationHelper.ValueType.PHONE_NUMBER)) {
            showMessage(getString(R.string.please_enter_correct_number));
        } else {
            // The loading state is cleared again by openVerifyNumber or onRegisterMobileFailure.
            registerNumberButton.setLoading(true);
            presenter.registerMobile(number);
        }
    }

}
