/*
 * Full-width dialog reporting insufficient credit; the buy-more-credit button is hidden, so the
 * close button, which dismisses the dialog, is the only action wired up.
 */
package com.brivono.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.brivono.common.R;

public class InsufficientBalanceErrorDialog extends Dialog {

    public InsufficientBalanceErrorDialog(Context context, CallBack callBack) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_insufficient_credit);

        WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) this.getWindow().getAttributes();
        // Zeroed margins, as in the other full-width dialogs that use DialogTheme.
        windowParams.horizontalMargin = 0;
        windowParams.verticalMargin = 0;
        this.getWindow().setAttributes(windowParams);

        Button button = findViewById(R.id.buyMoreCreditButton);
        // Hidden in code, so this button stays off screen whatever visibility the layout gives it.
        button.setVisibility(View.GONE);

        findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public interface CallBack {
        void onBuyCredit();
    }


}
