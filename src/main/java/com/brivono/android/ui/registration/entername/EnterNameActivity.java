/*
 * Screen where the user types a name and submits it. The keyboard's Go action and the submit
 * button both lead to submitName, which checks the text locally, puts the button into its loading
 * state and hands the name to presenter.registerTitle. The presenter later calls showHome on
 * success or onRegisterTitleFailure on error, and both clear the loading state. injectDependencies
 * builds the component with this activity as the presenter's view.
 */
package com.brivono.android.ui.registration.entername;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivono.android.R;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.ui.home.main.HomeActivity;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.Utils;

import javax.inject.Inject;

public class EnterNameActivity extends PhonepayActivity implements EnterNameContract.View {

    @BindView(R.id.userNameEditText)
    EditText userNameEditText;
    @BindView(R.id.submitButton)
    CompoundProgressButton submitButton;

    @Inject
    EnterNamePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_name);
        ButterKnife.bind(this);
        // The listener below only reacts to IME_ACTION_GO, so the keyboard must offer Go.
        // Returning false for other actions leaves their default handling in place.
        userNameEditText.setImeOptions(EditorInfo.IME_ACTION_GO);
        userNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    submitName();
                    handled = true;
                }
                return handled;
            }
        });
        userNameEditText.requestFocus();

        submitButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                submitName();
            }
        });

        KpiHandler.sendEvent("Open Enter Name");
    }

    /**
     * An empty field shows error_empty_name; otherwise isValidName decides. Only a valid name puts
     * the button into loading and reaches the presenter, so a rejected name leaves the button
     * usable.
     */
    private void submitName() {
        String name = userNameEditText.getText().toString();
        if (StringHelper.isEmpty(name)) {
            showMessage(getString(R.string.error_empty_name));
        } else {
            if (isValidName(name)) {
                submitButton.setLoading(true);
                presenter.registerTitle(name);
            } else {
                showMessage(getString(R.string.error_invalid_name));
            }
        }
    }

    private boolean isValidName(String name) {
        // The limit is strict: a 49-character name passes and a 50-character one fails. Any name
        // containing a newline, such as "Ann\nLee", fails regardless of length.
        return !Utils.isNullOrEmpty(name) && !name.contains("\n") && name.length() < 50;
    }

    @Override
    public void injectDependencies() {
        // The two module setters can be called in either order, since build() checks both. This
        // activity is passed as the module's view, so the presenter calls back into it.
        DaggerEnterNameComponent.builder()
                .enterNamePresenterModule(new EnterNamePresenterModule(this))
                .appModule(new AppModule(this))
                .build()
                .inject(this);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showHome() {
        submitButton.setLoading(false);
        // NEW_TASK with CLEAR_TASK empties the current task before HomeActivity starts, so Back
        // from home does not return to this screen.
        finish();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onRegisterTitleFailure() {
        // Only the button is reset here; any error message is shown by the presenter before this
        // call.
        submitButton.setLoading(false);
    }

    @OnClick(R.id.closeButton)
    void onCloseBtnClick() {
        // The close button behaves exactly like the system Back key.
        onBackPressed();
    }
}
