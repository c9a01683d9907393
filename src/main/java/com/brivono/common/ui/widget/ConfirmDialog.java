/*
 * Abstract title-less dialog asking the user to confirm, with two constructors that build the same
 * layout, one from string resource ids and one from plain strings. A title, message or cancel
 * button is hidden when its id is zero or negative or its string is null, while the confirm button
 * is always shown. Subclasses implement onConfirm for the confirm button and onClose, which runs
 * once for either the cancel button or a back press or outside tap.
 */
package com.brivono.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brivono.common.R;

public abstract class ConfirmDialog extends Dialog {

    /**
     * Resource-id variant: an id of 0 or below leaves that part out, except confirmButtonRes,
     * which is always looked up.
     */
    public ConfirmDialog(Context context, int titleRes, int contentRes, int confirmButtonRes, int cancelButtonRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_dialog_layout);

        /**
         * Set title
         */
        if (titleRes > 0) {
            TextView titleTextView = (TextView) findViewById(R.id.title_textview);
            titleTextView.setText(context.getString(titleRes));
        } else {
            findViewById(R.id.title_textview).setVisibility(View.GONE);
        }

        /**
         * Set content
         */
        if (contentRes > 0) {
            TextView contentTextView = (TextView) findViewById(R.id.content_textview);
            contentTextView.setText(context.getString(contentRes));
        } else {
            findViewById(R.id.content_textview).setVisibility(View.GONE);
        }

        /**
         * Set confirm button text
         */

        TextView confirmButton = (TextView) findViewById(R.id.confirm_action);
        // The confirm label has no zero check, so confirmButtonRes has to be a valid string
        // resource.
        confirmButton.setText(context.getString(confirmButtonRes));


        /**
         * Set cancel button text
         */
        if (cancelButtonRes > 0) {
            TextView cancelButton = (TextView) findViewById(R.id.cancel_action);
            cancelButton.setText(context.getString(cancelButtonRes));

            findViewById(R.id.cancel_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClose();
                    dismiss();
                }
            });
        } else {
            // Without a cancel button the dialog still closes on a back press or outside tap,
            // which reaches onClose through the cancel listener.
            findViewById(R.id.cancel_action).setVisibility(View.GONE);
        }


        findViewById(R.id.confirm_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirm();
                dismiss();
            }
        });

        // Only onClose is needed here, since a cancelled dialog is already being dismissed; the
        // cancel button calls dismiss rather than cancel, so this listener never fires a second
        // onClose for that tap.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onClose();
            }
        });
    }

    /**
     * String variant: a null title, message or cancel text hides that view, and confirmButtonText
     * is set as given.
     */
    public ConfirmDialog(Context context, String title, String content, String confirmButtonText, String cancelButtonText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_dialog_layout);

        /**
         * Set title
         */
        if (title != null) {
            TextView titleTextView = (TextView) findViewById(R.id.title_textview);
            titleTextView.setText(title);
        } else {
            findViewById(R.id.title_textview).setVisibility(View.GONE);
        }

        /**
         * Set content
         */
        if (content != null) {
            TextView contentTextView = (TextView) findViewById(R.id.content_textview);
            contentTextView.setText(content);
        } else {
            findViewById(R.id.content_textview).setVisibility(View.GONE);
        }

        /**
         * Set confirm button text
         */

        TextView confirmButton = (TextView) findViewById(R.id.confirm_action);
        confirmButton.setText(confirmButtonText);


        /**
         * Set cancel button text
         */
        if (cancelButtonText != null) {
            TextView cancelButton = (TextView) findViewById(R.id.cancel_action);
            cancelButton.setText(cancelButtonText);

            findViewById(R.id.cancel_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClose();
                    dismiss();
                }
            });
        } else {
            findViewById(R.id.cancel_action).setVisibility(View.GONE);
        }


        findViewById(R.id.confirm_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirm();
                dismiss();
            }
        });

        // Same cancel handling as the resource-id constructor.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onClose();
            }
        });
    }

    public abstract void onConfirm();

    public abstract void onClose();
}
