/*
 * Singleton, exposed as INSTANCE, that builds runtime-permission requests for four groups
 * (location, camera, contacts, storage) from an activity or a fragment. Each public request method
 * picks a group array and a message, then calls requestPermissionsWithRationale for fragments or
 * showRationaleDialog for activities. Neither path asks the system at once: the user first sees an
 * explanation, and only the OK button or the allow action of PermissionDialogFragment calls
 * requestPermissions with the caller's code. The outcome therefore arrives later in the caller's
 * onRequestPermissionsResult, never as a return value.
 */
package app.core.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.util.AppUtilKt;
import app.permission.PermissionDialogFragment;

import com.brivono.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {
    /**
     * Both contact permissions travel together, so one dialog and one system request cover read
     * and write; unlike the three arrays below, this reference is final.
     */
    public static final String[] contactPermissions = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
    public static final PermissionHelper INSTANCE = new PermissionHelper();
    public static String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * The camera group also carries both storage permissions, so every camera request asks for
     * storage as well.
     */
    public static String[] cameraPermissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * A group that contains CAMERA goes through PermissionDialogFragment. Every other group gets
     * the plain alert from showRationaleDialog, shown on fragment.getActivity().
     */
    public final void requestPermissionsWithRationale(Fragment fragment, int requestCode, String[] permissions, String description) {
        // Of the four group arrays here, only cameraPermissions holds CAMERA, so among this
        // class's callers only the camera request reaches this branch.
        if (AppUtilKt.contains(permissions, "android.permission.CAMERA")) {
            PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment();
            // requireFragmentManager throws when the fragment is not attached, so this path needs
            // an attached fragment.
            FragmentManager fragmentManager = fragment.requireFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "fragment.requireFragmentManager()");
            String title = fragment.getString(R.string.access_to_camera);
            Intrinsics.checkNotNullExpressionValue(title, "fragment.getString(R.string.access_to_camera)");
            FragmentPermissionRequest allowAction = new FragmentPermissionRequest(fragment, permissions, requestCode);
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            // Static field shared by every PermissionDialogFragment; each call overwrites it, so
            // if two calls overlap, the later call's allow action is the one stored.
            PermissionDialogFragment.onAllowAction = allowAction;
            PermissionDialogFragment dialog = new PermissionDialogFragment();
            Bundle arguments = new Bundle();   // what a recreated dialog needs to ask again
            // Only the permission array goes into the arguments; the request code travels with the
            // target fragment set below.
            arguments.putStringArray("permissions", permissions);
            dialog.setArguments(arguments);
            dialog.setTargetFragment(fragment, requestCode);
            dialog.show(fragmentManager, dialog.getTag());
            return;
        }
        // getActivity returns null for a detached fragment, and showRationaleDialog then fails its
        // checkNotNull instead of showing anything.
        showRationaleDialog(description, new FragmentPermissionListener(fragment, permissions, requestCode), fragment.getActivity());
    }

    /**
     * Returns true when the permission is granted, or on API levels below 23, where permissions
     * are granted at install time and no runtime check applies.
     */
    public final boolean hasPermission(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Build.VERSION.SDK_INT >= 23) {
            Intrinsics.checkNotNull(permission);
            // 0 is PackageManager.PERMISSION_GRANTED; any other result, such as -1 for denied,
            // returns false.
            if (context.checkSelfPermission(permission) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both branches build the same listener over cameraPermissions, so the user sees message first
     * and the system request follows only on OK.
     */
    public final void requestCameraPermission(AppCompatActivity activity, int requestCode, String message) {
        PermissionRequestListener permissionRequestListener;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(message, "message");
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
            String[] permissions = cameraPermissions;
            permissionRequestListener = new PermissionRequestListener(activity, permissions, requestCode);
        } else {
            String[] permissions = cameraPermissions;
            permissionRequestListener = new PermissionRequestListener(activity, permissions, requestCode);
        }
        showRationaleDialog(message, permissionRequestListener, activity);
    }

    /**
     * Both branches delegate with cameraPermissions, so this reaches the PermissionDialogFragment
     * path with message as its description.
     */
    public final void requestCameraPermissionFragment(Fragment fragment, int requestCode, String message) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(message, "message");
        if (fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            requestPermissionsWithRationale(fragment, requestCode, cameraPermissions, message);
        } else {
            requestPermissionsWithRationale(fragment, requestCode, cameraPermissions, message);
        }
    }

    /**
     * Rationale is checked for both contact permissions, yet each branch shows the
     * permission_reason_contact text and requests contactPermissions on OK.
     */
    public final void requestContactsPermission(AppCompatActivity activity, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        PermissionRequestListener listener;
        String message;
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_CONTACTS") || ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_CONTACTS")) {
            String[] permissions = contactPermissions;
            String string = activity.getString(R.string.permission_reason_contact);
            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str…ermission_reason_contact)");
            listener = new PermissionRequestListener(activity, permissions, requestCode);
            message = string;
        } else {
            String[] permissions = contactPermissions;
            String string = activity.getString(R.string.permission_reason_contact);
            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str…ermission_reason_contact)");
            listener = new PermissionRequestListener(activity, permissions, requestCode);
            message = string;
        }
        showRationaleDialog(message, listener, activity);
    }

    /**
     * Whatever the two rationale checks return, contactPermissions holds no CAMERA, so this ends
     * in the plain alert on the fragment's activity.
     */
    public final void requestContactsPermissionFragment(Fragment fragment, int requestCode) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (!fragment.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
            if (!fragment.shouldShowRequestPermissionRationale("android.permission.WRITE_CONTACTS")) {
                String[] permissions = contactPermissions;
                String reason = fragment.getString(R.string.permission_reason_contact);
                Intrinsics.checkNotNullExpressionValue(reason, "fragment.getString(R.str…ermission_reason_contact)");
                requestPermissionsWithRationale(fragment, requestCode, permissions, reason);
                return;
            }
        }
        String[] permissions = contactPermissions;
        String reason = fragment.getString(R.string.permission_reason_contact);
        Intrinsics.checkNotNullExpressionValue(reason, "fragment.getString(R.str…ermission_reason_contact)");
        requestPermissionsWithRationale(fragment, requestCode, permissions, reason);
    }

    /**
     * Both rationale outcomes send locationPermissions with the permission_reason_location text;
     * that array holds no CAMERA, so the plain alert is used.
     */
    public final void requestLocationPermissionFragment(Fragment fragment, int requestCode) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (!fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")) {
            if (!fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                String[] permissions = locationPermissions;
                String reason = fragment.getString(R.string.permission_reason_location);
                Intrinsics.checkNotNullExpressionValue(reason, "fragment.getString(R.str…rmission_reason_location)");
                requestPermissionsWithRationale(fragment, requestCode, permissions, reason);
                return;
            }
        }
        String[] permissions = locationPermissions;
        String reason = fragment.getString(R.string.permission_reason_location);
        Intrinsics.checkNotNullExpressionValue(reason, "fragment.getString(R.str…rmission_reason_location)");
        requestPermissionsWithRationale(fragment, requestCode, permissions, reason);
    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked for rationale; both outcomes show message and request
     * storagePermissions on OK.
     */
    public final void requestStoragePermission(AppCompatActivity activity, int requestCode, String message) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(message, "message");
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
            String[] permissions = storagePermissions;
            showRationaleDialog(message, new PermissionRequestListener(activity, permissions, requestCode), activity);
            return;
        }
        String[] permissions = storagePermissions;
        showRationaleDialog(message, new PermissionRequestListener(activity, permissions, requestCode), activity);
    }

    /**
     * storagePermissions lacks CAMERA, so both branches end in showRationaleDialog on the
     * fragment's activity.
     */
    public final void requestStoragePermissionFragment(Fragment fragment, int requestCode, String message) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(message, "message");
        if (fragment.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
            requestPermissionsWithRationale(fragment, requestCode, storagePermissions, message);
        } else {
            requestPermissionsWithRationale(fragment, requestCode, storagePermissions, message);
        }
    }

    /**
     * Requires a non-null activity. The dialog can't be cancelled by back or an outside tap, and
     * it has only a positive button, so the user's only exit is that button, whose listener starts
     * the system request.
     */
    public final void showRationaleDialog(String message, DialogInterface.OnClickListener okListener, Activity activity) {
        Intrinsics.checkNotNull(activity);
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.khob_mesage, okListener)
                .setCancelable(false)
                .create()
                .show();
    }
}
