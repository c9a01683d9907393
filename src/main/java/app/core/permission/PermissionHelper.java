package app.core.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import app.core.util.AppUtilKt;
import app.permission.PermissionDialogFragment;

import com.brivono.android.R;

import g.b.c.g_2;
import g.b.c.h_2;
import g.m.b.n_2;
import g.m.b.q;

/**
 * Singleton with the permission groups and request helpers. Each request is preceded by an
 * explanatory dialog.
 */
public final class PermissionHelper {
    /**
     * These arrays are handed to listeners by reference, so changing an element alters every later
     * request for that group.
     */
    public static final String[] contactPermissions = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
    public static final PermissionHelper INSTANCE = new PermissionHelper();
    public static String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * The camera group also contains both storage permissions, so a camera request asks for all
     * three.
     */
    public static String[] cameraPermissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * A group that contains CAMERA goes through PermissionDialogFragment. Every other group gets
     * the plain alert from showRationaleDialog, shown on fragment.S().
     */
    public final void requestPermissionsWithRationale(Fragment fragment, int requestCode, String[] permissions, String description) {
        if (AppUtilKt.containsElement(permissions, "android.permission.CAMERA")) {
            PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment();
            q fragmentManager = fragment.requireFragmentManager();
            j.p.c.h_2.d(fragmentManager, "fragment.requireFragmentManager()");
            String title = fragment.getString(R.string.access_to_camera);
            j.p.c.h_2.d(title, "fragment.getString(R.string.access_to_camera)");
            FragmentPermissionRequest allowAction = new FragmentPermissionRequest(fragment, permissions, requestCode);
            j.p.c.h_2.e(fragmentManager, "fragmentManager");
            j.p.c.h_2.e(title, "title");
            j.p.c.h_2.e(description, "description");
            // onAllowAction is static, so only the most recent request is kept. A second camera
            // request made before the first dialog is answered replaces it.
            PermissionDialogFragment.onAllowAction = allowAction;
            PermissionDialogFragment dialog = new PermissionDialogFragment();
            dialog.s1(fragmentManager, dialog.A);
            return;
        }
        showRationaleDialog(description, new FragmentPermissionListener(fragment, permissions, requestCode), fragment.S());
    }

    /**
     * Returns true below API 23 without checking, since permissions there are granted at install.
     * From API 23 up, any result other than PERMISSION_GRANTED (0) returns false.
     */
    public final boolean hasPermission(Context context, String permission) {
        j.p.c.h_2.e(context, "context");
        if (Build.VERSION.SDK_INT >= 23) {
            j.p.c.h_2.c(permission);
            if (context.checkSelfPermission(permission) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Always shows the rationale dialog with message. Pressing its button requests the whole
     * camera group, storage included.
     */
    public final void requestCameraPermission(h_2 activity, int requestCode, String message) {
        PermissionRequestListener permissionRequestListener;
        j.p.c.h_2.e(activity, "activity");
        j.p.c.h_2.e(message, "message");
        if (g.i.b.a.f(activity, "android.permission.CAMERA")) {
            String[] permissions = cameraPermissions;
            permissionRequestListener = new PermissionRequestListener(activity, permissions, requestCode);
        } else {
            String[] permissions = cameraPermissions;
            permissionRequestListener = new PermissionRequestListener(activity, permissions, requestCode);
        }
        showRationaleDialog(message, permissionRequestListener, activity);
    }

    /**
     * Goes through requestPermissionsWithRationale, so the camera-specific dialog is used here as
     * well.
     */
    public final void requestCameraPermissionFragment(Fragment fragment, int requestCode, String message) {
        j.p.c.h_2.e(fragment, "fragment");
        j.p.c.h_2.e(message, "message");
        n_2 host = fragment.v;
        if (host != null ? host.l("android.permission.CAMERA") : false) {
            requestPermissionsWithRationale(fragment, requestCode, cameraPermissions, message);
        } else {
            requestPermissionsWithRationale(fragment, requestCode, cameraPermissions, message);
        }
    }

    /**
     * Always shows the dialog with the contact reason text. Its button requests both READ_CONTACTS
     * and WRITE_CONTACTS.
     */
    public final void requestContactsPermission(h_2 activity, int requestCode) {
        j.p.c.h_2.e(activity, "activity");
        PermissionRequestListener listener;
        String message;
        if (g.i.b.a.f(activity, "android.permission.READ_CONTACTS") || g.i.b.a.f(activity, "android.permission.WRITE_CONTACTS")) {
            String[] permissions = contactPermissions;
            String string = activity.getString(R.string.permission_reason_contact);
            j.p.c.h_2.d(string, "activity.getString(R.str…ermission_reason_contact)");
            listener = new PermissionRequestListener(activity, permissions, requestCode);
            message = string;
        } else {
            String[] permissions = contactPermissions;
            String string = activity.getString(R.string.permission_reason_contact);
            j.p.c.h_2.d(string, "activity.getString(R.str…ermission_reason_contact)");
            listener = new PermissionRequestListener(activity, permissions, requestCode);
            message = string;
        }
        showRationaleDialog(message, listener, activity);
    }

    /**
     * Requests both contact permissions through the rationale flow. The contact reason string is
     * passed as the description.
     */
    public final void requestContactsPermissionFragment(Fragment fragment, int requestCode) {
        j.p.c.h_2.e(fragment, "fragment");
        n_2 host = fragment.v;
        boolean fallback = false;
        if (host != null ? !host.l("android.permission.READ_CONTACTS") : true) {
            n_2 currentHost = fragment.v;
            if (currentHost != null ? !currentHost.l("android.permission.WRITE_CONTACTS") : !fallback) {
                String[] permissions = contactPermissions;
                String reason = fragment.getString(R.string.permission_reason_contact);
                j.p.c.h_2.d(reason, "fragment.getString(R.str…ermission_reason_contact)");
                requestPermissionsWithRationale(fragment, requestCode, permissions, reason);
                return;
            }
        }
        String[] permissions = contactPermissions;
        String reason = fragment.getString(R.string.permission_reason_contact);
        j.p.c.h_2.d(reason, "fragment.getString(R.str…ermission_reason_contact)");
        requestPermissionsWithRationale(fragment, requestCode, permissions, reason);
    }

    /**
     * Requests both coarse and fine location through the rationale flow, using the location reason
     * string.
     */
    public final void requestLocationPermissionFragment(Fragment fragment, int requestCode) {
        j.p.c.h_2.e(fragment, "fragment");
        n_2 host = fragment.v;
        boolean fallback = false;
        if (host != null ? !host.l("android.permission.ACCESS_COARSE_LOCATION") : true) {
            n_2 currentHost = fragment.v;
            if (currentHost != null ? !currentHost.l("android.permission.ACCESS_FINE_LOCATION") : !fallback) {
                String[] permissions = locationPermissions;
                String reason = fragment.getString(R.string.permission_reason_location);
                j.p.c.h_2.d(reason, "fragment.getString(R.str…rmission_reason_location)");
                requestPermissionsWithRationale(fragment, requestCode, permissions, reason);
                return;
            }
        }
        String[] permissions = locationPermissions;
        String reason = fragment.getString(R.string.permission_reason_location);
        j.p.c.h_2.d(reason, "fragment.getString(R.str…rmission_reason_location)");
        requestPermissionsWithRationale(fragment, requestCode, permissions, reason);
    }

    /**
     * Always shows the caller's message first. Its button requests both storage permissions
     * together.
     */
    public final void requestStoragePermission(h_2 activity, int requestCode, String message) {
        j.p.c.h_2.e(activity, "activity");
        j.p.c.h_2.e(message, "message");
        if (g.i.b.a.f(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
            String[] permissions = storagePermissions;
            showRationaleDialog(message, new PermissionRequestListener(activity, permissions, requestCode), activity);
            return;
        }
        String[] permissions = storagePermissions;
        showRationaleDialog(message, new PermissionRequestListener(activity, permissions, requestCode), activity);
    }

    /**
     * The storage group has no CAMERA entry, so this always ends in the plain alert dialog.
     */
    public final void requestStoragePermissionFragment(Fragment fragment, int requestCode, String message) {
        j.p.c.h_2.e(fragment, "fragment");
        j.p.c.h_2.e(message, "message");
        n_2 host = fragment.v;
        if (host != null ? host.l("android.permission.READ_EXTERNAL_STORAGE") : false) {
            requestPermissionsWithRationale(fragment, requestCode, storagePermissions, message);
        } else {
            requestPermissionsWithRationale(fragment, requestCode, storagePermissions, message);
        }
    }

    /**
     * Shows message in an alert and hands okListener to the builder. The permission request
     * happens only in that listener, never when the dialog opens.
     */
    public final void showRationaleDialog(String message, DialogInterface.OnClickListener okListener, Activity activity) {
        j.p.c.h_2.c(activity);
        g_2.a builder = new g_2.a(activity);
        AlertController.AlertParams params = builder.a;
        params.f = message;
        params.g = params.a.getText(R.string.khob_mesage);
        AlertController.AlertParams buttonParams = builder.a;
        buttonParams.h = okListener;
        buttonParams.k = false;
        builder.a().show();
    }
}
