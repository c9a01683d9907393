/*
 * Abstract title-less confirmation dialog with a message, a checkbox and two buttons; subclasses
 * implement onConfirm, which receives whether the box was ticked, and onClose. The confirm button
 * reports the checkbox state, while the cancel button and a back press or outside tap both end in
 * onClose, and each path dismisses the dialog.
 */
package com.brivono.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brivono.common.R;

public abstract class ConfirmCheckDialog extends Dialog {

    public ConfirmCheckDialog(Context context, String content, String checkboxText, String confirmButtonText, String cancelButtonText) {
        super(context);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_dialog_checkbox_layout);

        /**
         * Set content
         */
        TextView contentTextView = (TextView) findViewById(R.id.content_textview);
        contentTextView.setText(content);

        /**
         * Set checkbox text
         */
        final AppCompatCheckBox checkBox = (AppCompatCheckBox) findViewById(R.id.checkbox);
        checkBox.setText(checkboxText);

        /**
         * Set confirm button text
         */
        TextView confirmButton = (TextView) findViewById(R.id.confirm_action);
        confirmButton.setText(confirmButtonText);

        /**
         * Set cancel button text
         */
        TextView cancelButton = (TextView) findViewById(R.id.cancel_action);
        cancelButton.setText(cancelButtonText);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is read at the moment of the tap, not when the dialog was built.
                onConfirm(checkBox.isChecked());
                dismiss();
            }
        });

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onClose();
                dismiss();
            }
        });
    }

    public abstract void onConfirm(boolean checked);

    /**
     * Called for both the cancel button and a cancelled dialog, so it has to handle either path.
     */
    public abstract void onClose();
}
