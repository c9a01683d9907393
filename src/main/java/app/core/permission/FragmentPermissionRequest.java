/*
 * Zero-argument Kotlin function that has the stored fragment request the stored permissions under
 * the stored code and returns Unit; PermissionHelper stores it as PermissionDialogFragment's allow
 * action, so the request only runs when that action fires.
 */
package app.core.permission;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentPermissionRequest extends Lambda<Unit> implements Function0<Unit> {
    public final Fragment fragment;
    public final int requestCode;
    public final String[] permissions;

    public FragmentPermissionRequest(Fragment fragment, String[] permissions, int requestCode) {
        super(0);
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public Unit invoke() {
        this.fragment.requestPermissions(this.permissions, this.requestCode);
        return Unit.INSTANCE;
    }
}
