/*
 * Connects EditPhoneActivity to its layout: it looks up the edit text, action bar layout, register
 * button and close button by id, and stores the first three in the activity's fields. It routes
 * text events to afterMobileInput and clicks to onViewClicked. It keeps its own references to the
 * views and listeners it attached, so unbind() can detach them and clear the activity's fields.
 * After that a second unbind() throws.
 */
package com.brivono.android.ui.home.profile.editphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;

/**
 * @see Unbinder
 */
public class EditPhoneActivity_ViewBinding implements Unbinder {
    private EditPhoneActivity target;
    private View phoneView;
    private TextWatcher phoneTextWatcher;
    private View registerButtonView;
    private View closeButtonView;

    @UiThread
    public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
        this.target = target;
        // findRequiredView fails with the quoted description if the id is missing, and castView
        // fails if the view is not the expected type.
        View view = Utils.findRequiredView(source, R.id.mobileNumberEditText, "field 'phoneEditText' and method 'afterMobileInput'");
        target.phoneEditText = Utils.castView(view, R.id.mobileNumberEditText, "field 'phoneEditText'", EditText.class);
        phoneView = view;
        // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
                target.afterMobileInput(p1);
            }
        };
        ((TextView) view).addTextChangedListener(phoneTextWatcher);
        target.actionBarLayout = Utils.findRequiredView(source, R.id.action_bar_layout, "field 'actionBarLayout'");
        view = Utils.findRequiredView(source, R.id.registerNumberButton, "field 'registerNumberButton' and method 'onViewClicked'");
        target.registerNumberButton = Utils.castView(view, R.id.registerNumberButton, "field 'registerNumberButton'", CompoundProgressButton.class);
        registerButtonView = view;
        // DebouncingOnClickListener keeps rapid repeated taps from each reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        // The close button has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onViewClicked'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first is what sends a repeated unbind to the exception below.
        EditPhoneActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.phoneEditText = null;
            target.actionBarLayout = null;
            target.registerNumberButton = null;
            ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
            phoneTextWatcher = null;
            phoneView = null;
            registerButtonView.setOnClickListener(null);
            registerButtonView = null;
            closeButtonView.setOnClickListener(null);
            closeButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
