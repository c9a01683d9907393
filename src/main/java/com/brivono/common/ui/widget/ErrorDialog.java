/*
 * Full-width error dialog showing a message and, when a support number is given, a tappable line
 * that opens the dialer. The confirm button calls cancel() rather than dismiss(), so it and a back
 * press both reach the same cancel listener, which forwards to the optional callback.
 */
package com.brivono.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brivono.common.R;
import com.brivono.common.util.StringHelper;

public class ErrorDialog extends Dialog {


    public ErrorDialog(Context context, String errorText, String supportNumber, ErrorDialogCallBack callBack) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_error);

        WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) this.getWindow().getAttributes();
        // Zero margins remove any space the window would otherwise keep from the screen edges.
        windowParams.horizontalMargin = 0;
        windowParams.verticalMargin = 0;
        this.getWindow().setAttributes(windowParams);

        Button confirmButton = findViewById(R.id.fillButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        TextView contentTextView = findViewById(R.id.error_text);
        // A null message keeps whatever text the layout defines.
        if (errorText != null)
            contentTextView.setText(errorText);

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callBack != null)
                    callBack.onClose();
            }
        });

        View supportLayout = findViewById(R.id.supportLayout);
        TextView supportNumberTextView = findViewById(R.id.supportNumber);
        if (!StringHelper.isEmpty(supportNumber)) {
            supportLayout.setVisibility(View.VISIBLE);
            // Each "+98" becomes "0" and a hyphen follows each "021", so a number starting "+9821"
            // is shown starting "021-".
            supportNumberTextView.setText(supportNumber.replace("+98", "0").replace("021", "021-"));
            supportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialer gets the number as passed in, not the reformatted display text.
                    Uri uri = Uri.parse("tel:" + supportNumber);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    context.startActivity(intent);
                }
            });
        } else {
            supportLayout.setVisibility(View.GONE);
        }
    }

    public interface ErrorDialogCallBack {
        void onClose();
    }
}
