/*
 * Abstract dialog with no title and a transparent background that collects free-text feedback. The
 * confirm button starts disabled and is enabled whenever the field holds any characters. Tapping
 * it trims the text and calls onConfirm only if the result is non-empty and valid as FEEDBACK, and
 * onConfirm puts the button into its loading state. Cancelling the dialog calls onClose, which
 * clears that state, and setLoading lets callers drive the spinner directly.
 */
package com.brivono.android.ui.home.profile.feedback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.KeyboardHelper;
import com.brivono.common.util.ValidationHelper;

public abstract class FeedbackDialog extends Dialog {

    private EditText editText;
    private CompoundProgressButton confirmButton;

    public FeedbackDialog(@NonNull Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, otherwise Android throws when the
        // content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_feedback);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editText = (EditText) findViewById(R.id.editText);
        KeyboardHelper.setKeyboardFocus(editText);
        confirmButton = (CompoundProgressButton) findViewById(R.id.confirmButton);
        confirmButton.setEnabled(false);
        confirmButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                String value = editText.getText().toString().trim();

                if (!value.isEmpty() && ValidationHelper.isValid(value, ValidationHelper.ValueType.FEEDBACK)) {
                    onConfirm(value);
                }
            }
        });

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onClose();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabling checks only the length, so whitespace-only input enables the button.
                // For example "   " trims to empty in the click handler, and nothing happens.
                confirmButton.setEnabled(s.length() > 0);
            }
        });
    }

    public void onClose() {
        confirmButton.setLoading(false);
    }

    /**
     * An override that still wants the spinner must call super, otherwise the button stays idle
     * after a tap.
     */
    public void onConfirm(String value) {
        confirmButton.setLoading(true);
    }

    public void setLoading(boolean state) {
        confirmButton.setLoading(state);
    }
}
