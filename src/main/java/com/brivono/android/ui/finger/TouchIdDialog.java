/*
 * Shows a fingerprint prompt and passes each outcome to one of four abstract callbacks for the
 * subclass. The cancel button, the password button and a back-press cancel each stop the shared
 * FingerPrintInitializer authentication first, then call onClose or onUsePass, then dismiss. A
 * successful scan dismisses before onFingerOk runs. A failed scan calls onFingerFailed and leaves
 * the dialog open for another try.
 */
package com.brivono.android.ui.finger;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivono.android.R;
import com.brivono.common.util.fingerprint.FingerPrintInitializer;

public abstract class TouchIdDialog extends Dialog {

    public TouchIdDialog(Context context) {
        super(context);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fingerprint_dialog_layout);

        TextView cancelAction = (TextView) findViewById(R.id.cancel_action);
        TextView passwordAction = (TextView) findViewById(R.id.password_action);

        cancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FingerPrintInitializer.getInstance().cancelAuthentication();
                onClose();
                dismiss();
            }
        });

        passwordAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FingerPrintInitializer.getInstance().cancelAuthentication();
                onUsePass();
                dismiss();
            }
        });

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                FingerPrintInitializer.getInstance().cancelAuthentication();
                onClose();
                dismiss();
            }
        });

        // Authentication starts here in the constructor, not in show(), so building the dialog
        // already starts listening; statuses other than OK and Failed are ignored.
        FingerPrintInitializer.getInstance().start(new FingerPrintInitializer.CallBack() {
            @Override
            public void onResult(FingerPrintInitializer.Status status) {
                switch (status) {
                    case OK:
                        dismiss();
                        onFingerOk();
                        break;
                    case Failed:
                        onFingerFailed();
                        break;
                    default:
                        break;
                }
            }
        });
        // Taps outside the dialog do nothing, so apart from the two buttons the only way out is
        // the back press handled by the cancel listener.
        setCanceledOnTouchOutside(false);
    }

    public abstract void onClose();

    public abstract void onFingerOk();

    public abstract void onFingerFailed();

    public abstract void onUsePass();
}
