package app.core.permission;

import android.content.DialogInterface;

import g.b.c.h_2;

/**
 * which is ignored, so every click this listener receives passes the same activity, permissions
 * and requestCode on.
 */
public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final h_2 $activity;
    public final int $requestCode;
    public final String[] $permissions;

    public PermissionRequestListener(h_2 activity, String[] permissions, int requestCode) {
        this.$activity = activity;
        this.$permissions = permissions;
        this.$requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        g.i.b.a.e(this.$activity, this.$permissions, this.$requestCode);
    }
}
