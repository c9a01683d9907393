/*
 * Dialog button listener that, on click, has the stored fragment request the stored permissions
 * under the stored code, so the outcome returns to that fragment's onRequestPermissionsResult; the
 * which argument is ignored.
 */
package app.core.permission;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class FragmentPermissionListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int requestCode;
    public final String[] permissions;

    public FragmentPermissionListener(Fragment fragment, String[] permissions, int requestCode) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.requestPermissions(this.permissions, this.requestCode);
    }
}
