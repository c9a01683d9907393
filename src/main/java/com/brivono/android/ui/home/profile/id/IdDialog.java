/*
 * Abstract dialog for editing a username, pre-filled with the current value. The confirm button is
 * enabled while the raw text passes the USERNAME check. On tap, the trimmed text must be non-empty
 * and valid; an unchanged value then just dismisses, and a changed one goes to onConfirm, which
 * shows loading. The back view calls onBackPressed, which cancels a cancelable dialog, and
 * cancelling reaches onClose, which clears the loading state.
 */
package com.brivono.android.ui.home.profile.id;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.KeyboardHelper;
import com.brivono.common.util.ValidationHelper;

public abstract class IdDialog extends Dialog {

    private CompoundProgressButton confirmButton;
    private EditText editText;
    private String initialValue;

    public IdDialog(Context context, String value) {
        super(context, R.style.DialogTheme);
        // Margins are zeroed on the window's own attributes and written back with setAttributes.
        // Resize mode lets the layout shrink above the soft keyboard.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        getWindow().setAttributes(lp);
        // Kept so that confirming the same username closes the dialog without calling onConfirm.
        initialValue = value;
        setContentView(R.layout.dialog_id);
        editText = (EditText) findViewById(R.id.editText);
        editText.setText(value);
        KeyboardHelper.setKeyboardFocus(editText);
        confirmButton = (CompoundProgressButton) findViewById(R.id.confirm_button);
        confirmButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                String value = editText.getText().toString().trim();

                if (!value.isEmpty() && ValidationHelper.isValid(value, ValidationHelper.ValueType.USERNAME)) {
                    // The comparison uses the trimmed text, so an initial "abc" and a typed "abc "
                    // count as unchanged and just dismiss.
                    if (value.equals(initialValue)) {
                        dismiss();
                    } else {
                        onConfirm(value);
                    }
                }
            }
        });

        // The watcher is added after setText, so the initial value does not run this check. The
        // button keeps its layout-defined enabled state until the first edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This check sees the untrimmed text, while the click handler trims before
                // validating.
                if (!ValidationHelper.isValid(s.toString(), ValidationHelper.ValueType.USERNAME)) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onClose();
            }
        });
    }

    public void onClose() {
        confirmButton.setLoading(false);
    }

    public void onConfirm(String value) {
        confirmButton.setLoading(true);
    }

    public void setLoading(boolean state) {
        confirmButton.setLoading(state);
    }
}
