/*
 * Dialog button listener for activities: on click it calls ActivityCompat.requestPermissions with
 * the stored activity, permissions and code, so the result returns to that activity's
 * onRequestPermissionsResult; which is ignored.
 */
package app.core.permission;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final int requestCode;
    public final String[] permissions;

    public PermissionRequestListener(AppCompatActivity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActivityCompat.requestPermissions(this.activity, this.permissions, this.requestCode);
    }
}
