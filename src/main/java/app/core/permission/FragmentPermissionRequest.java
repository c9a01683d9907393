package app.core.permission;

import androidx.fragment.app.Fragment;

import j.k_2;
import j.p.c.i_2;

/**
 * Deferred action that asks the fragment for permissions when invoked. Results reach that
 * fragment's onRequestPermissionsResult under requestCode.
 */
public final class FragmentPermissionRequest extends i_2 implements j.p.b.a<k_2> {
    public final Fragment $fragment;
    public final int $requestCode;
    public final String[] $permissions;

    public FragmentPermissionRequest(Fragment fragment, String[] permissions, int requestCode) {
        super(0);
        this.$fragment = fragment;
        this.$permissions = permissions;
        this.$requestCode = requestCode;
    }

    @Override
    public Object a() {
        this.$fragment.requestPermissions(this.$permissions, this.$requestCode);
        return k_2.a;
    }
}
