/*
 * Shows a title-less dialog with an input prefilled with the current title and a confirm button,
 * leaving subclasses to react to a new valid title in onConfirm and to cancellation in onClose. A
 * text watcher enables the button only while the trimmed text is non-empty and passes TITLE
 * validation. The click handler checks this again before acting. The button's loading state is
 * turned on by onConfirm, off by onClose, and can be set directly with setLoading.
 */
package com.brivono.android.ui.home.profile.title;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.KeyboardHelper;
import com.brivono.common.util.ValidationHelper;

/**
 * Used to edit a title.
 */
public abstract class TitleDialog extends Dialog {

    private EditText editText;
    private CompoundProgressButton confirmButton;

    /**
     * @param context context of the dialog
     * @param text    initial title shown in the input
     */
    public TitleDialog(Context context, final String text) {
        super(context);
        // requestWindowFeature must run before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_title);
        // Swaps the default window background for a transparent one, so only the layout's own
        // views are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        editText = (EditText) findViewById(R.id.editText);
        editText.setText(text);
        KeyboardHelper.setKeyboardFocus(editText);

        confirmButton = (CompoundProgressButton) findViewById(R.id.confirm_button);
        confirmButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(final View v) {
                // The watcher is added only after setText, so the prefilled text never updates the
                // button's enabled state. This check still stops clicks on an empty or invalid
                // title.
                String data = editText.getText().toString().trim();
                if (data.isEmpty() || !ValidationHelper.isValid(data, ValidationHelper.ValueType.TITLE)) {
                    return;
                }

                // Compares the trimmed input with the untrimmed original. For example, original
                // "Budget" and input "Budget  " trims to "Budget", matches, and only dismisses
                // without calling onConfirm.
                if (data.equals(text)) {
                    TitleDialog.this.dismiss();
                } else {
                    onConfirm(data);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Reads the whole field rather than the changed range, and trims it, so input of
                // only spaces leaves the button disabled.
                String data = editText.getText().toString().trim();
                confirmButton.setEnabled(!data.isEmpty() && ValidationHelper.isValid(data, ValidationHelper.ValueType.TITLE));
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                          final int after) {
            }
        });

        this.setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(final DialogInterface dialog) {
                // Only a cancel, such as a back press, reaches onClose. A plain dismiss, as used
                // for an unchanged title, leaves the loading state as it is.
                onClose();
            }
        });
    }

    /**
     * Will be called when the dialog is cancelled
     */
    public void onClose() {
        confirmButton.setLoading(false);
    }

    /**
     * Will be called when the confirm button is clicked with a new valid title
     * @param title the entered title
     */
    public void onConfirm(String title) {
        // Overrides that skip the super call do not show the loading state.
        confirmButton.setLoading(true);
    }

    /**
     * Set loading state for Dialog
     * @param isLoading is Loading
     */
    public void setLoading(boolean isLoading) {
        confirmButton.setLoading(isLoading);
    }
}
