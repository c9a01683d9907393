/*
 * Shows a title-less dialog whose confirm button opens this app's details page in the system
 * settings, where its permissions can be changed. The cancel button only dismisses it.
 */
package com.brivono.android.ui.home.qrcode;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.brivono.android.R;

public class CameraSettingDialog extends Dialog {

    private Button confirmButton;
    private Button cancelButton;

    public CameraSettingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_camera_setting);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        confirmButton = (Button) findViewById(R.id.confirm_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open this app's details page in system settings
                Intent i = new Intent();
                // Nothing here dismisses the dialog after launching settings, so it is still
                // showing when the user comes back.
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The app-details settings action needs a package URI naming the app to show; it
                // is built here from this app's own package name.
                i.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                getContext().startActivity(i);
            }
        });
    }
}
