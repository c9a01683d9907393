/*
 * Screen where the user enters a new mobile number. It shows the current number supplied by the
 * presenter, validates input before submitting, and opens VerifyPhoneActivity once the presenter
 * reports that the request succeeded. The number is displayed in local form starting with 0 but
 * sent and returned in +98 form, and readPhoneNumber does that conversion on each use. onCreate
 * calls the injected presenter, so injection must already have happened when it reaches
 * presenter.start(). A confirmed verification ends this screen with the new number as its result.
 */
package com.brivono.android.ui.home.profile.editphone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivono.android.R;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.ui.registration.verifymobile.VerifyPhoneActivity;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.Utils;
import com.brivono.common.util.ValidationHelper;

import javax.inject.Inject;

public class EditPhoneActivity extends PhonepayActivity implements EditPhoneContract.View {
    /**
     * Result extra key under which the +98-form number is returned to the calling screen.
     */
    public static final String KEY_USER_NEW_NUMBER = "KEY_USER_NEW_NUMBER";
    @Inject
    EditPhonePresenter presenter;

    @BindView(R.id.mobileNumberEditText)
    EditText phoneEditText;
    @BindView(R.id.action_bar_layout)
    View actionBarLayout;
    @BindView(R.id.registerNumberButton)
    CompoundProgressButton registerNumberButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_mobile);
        ButterKnife.bind(this);
        // The button starts disabled; the text listeners below enable it only for text that passes
        // their checks.
        registerNumberButton.setEnabled(false);

        registerNumberButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View buttonView) {

                // The number in +98 form, e.g. field text 09121234567 becomes +989121234567.
                String phone = readPhoneNumber();

                if (StringHelper.isEmpty(phone)) {
                    showMessage(getString(R.string.please_enter_your_number));
                } else if (!ValidationHelper.isValid(phone, ValidationHelper.ValueType.PHONE_NUMBER)) {
                    showMessage(getString(R.string.please_enter_correct_number));
                } else {
                    // Loading is switched off again by openVerify on success or by
                    // updateAfterError on failure.
                    registerNumberButton.setLoading(true);
                    presenter.submitForm(phone);
                }
            }
        });
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Enables the button only for non-empty text that passes phone-number validation.
                registerNumberButton.setEnabled(!StringHelper.isEmpty(text) && ValidationHelper.isValid(text, ValidationHelper.ValueType.PHONE_NUMBER));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        actionBarLayout.setVisibility(View.VISIBLE);
        // Asks the presenter to load the stored number, which comes back through updatePhoneText.
        presenter.start();
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    /**
     * Only closeButton has a case here; submission goes through the button listener set in
     * onCreate.
     */
    @OnClick({R.id.closeButton, R.id.registerNumberButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeButton:
                presenter.closeButtonClicked();
                break;
        }
    }

    @OnTextChanged(value = R.id.mobileNumberEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterMobileInput(Editable editable) {
        String number = editable.toString();
        registerNumberButton.setEnabled(number.length() == 11);
    }

    @Override
    public void injectDependencies() {
        // Builds a new component with this activity serving as the presenter module's view and as
        // AppModule's context, then fills presenter and local storage.
        DaggerEditPhoneComponent.builder()
                .editPhonePresenterModule(new EditPhonePresenterModule(this))
                .appModule(new AppModule(this))
                .build().inject(this);
    }

    @Override
    public void closeScreen() {
        onBackPressed();
    }

    @Override
    public void openVerify() {
        // Stops the spinner before leaving, then passes the +98-form number and an edit flag to
        // the verification screen.
        registerNumberButton.setLoading(false);
        Intent intent = new Intent(this, VerifyPhoneActivity.class);
        intent.putExtra("USER_MOBILE", readPhoneNumber());
        intent.putExtra("IS_EDIT_ACTIVITY", true);
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    public void updatePhoneText(String phoneNumber) {
        // Converts the stored form to local form by dropping the first three characters and
        // prepending 0, e.g. +989121234567 becomes 09121234567. Input shorter than three
        // characters makes substring throw.
        phoneNumber = ("0" + phoneNumber.substring(3));
        phoneEditText.setText(phoneNumber);
        // Moves the cursor to the end so typing continues after the displayed number.
        phoneEditText.setSelection(phoneEditText.getText().length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 1 finishes this screen, returning the number
        // currently in the field. Any other result goes to the superclass.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(KEY_USER_NEW_NUMBER, readPhoneNumber());
            setResult(RESULT_OK, resultIntent);
            finish();
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateAfterError() {
        // Clears the loading state so the user can submit again after a failure.
        registerNumberButton.setLoading(false);
    }

    private String readPhoneNumber() {
        // Trims the text, converts the digits with Utils.arabicToDecimal, drops the first
        // character and prefixes +98. If the converted string is empty, substring(1) throws
        // StringIndexOutOfBoundsException.
        String rawMobile = phoneEditText.getText().toString().trim();
        rawMobile = Utils.arabicToDecimal(rawMobile);
        rawMobile = rawMobile.substring(1);//remove first character
        return "+98" + rawMobile;
    }
}
