package app.core.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.permission.PermissionDialogFragment;

import com.brivono.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A rationale dialog first, the system request only from its button; Robolectric is the host. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private Fragment fragment;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.NextTheme);
        activity = controller.setup().get();
        fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
    }

    @Test
    public void activityRequestExplainsThenAsksForTheGroup() {
        PermissionHelper.INSTANCE.requestContactsPermission(activity, ActivityRequestCode.SelectContact.getRequestCode());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permission_reason_contact),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        click(dialog);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PermissionHelper.contactPermissions, request.requestedPermissions);
        assertEquals(1384, request.requestCode);
    }

    @Test
    public void fragmentCameraRequestGoesThroughPermissionDialogFragment() {
        PermissionHelper.INSTANCE.requestCameraPermissionFragment(fragment, 1370, "scan");
        ShadowLooper.idleMainLooper();
        PermissionDialogFragment shown = (PermissionDialogFragment) activity.getSupportFragmentManager().getFragments().get(1);
        click((AlertDialog) shown.getDialog());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PermissionHelper.cameraPermissions, request.requestedPermissions);
        assertEquals(1370, request.requestCode & 0xffff);
    }

    @Test
    public void recreatedCameraDialogAsksForTheScreenThatStandsNow() {
        PermissionHelper.INSTANCE.requestCameraPermissionFragment(fragment, 1370, "scan");
        ShadowLooper.idleMainLooper();
        Bundle saved = new Bundle();   // the screen is recreated (a configuration change) while the dialog shows
        controller.saveInstanceState(saved).pause().stop().destroy();
        ActivityController<AppCompatActivity> again = Robolectric.buildActivity(AppCompatActivity.class);
        again.get().setTheme(R.style.NextTheme);
        AppCompatActivity restored = again.setup(saved).get();
        PermissionDialogFragment shown = (PermissionDialogFragment) restored.getSupportFragmentManager().getFragments().get(1);
        click((AlertDialog) shown.getDialog());
        ShadowActivity.PermissionsRequest request = shadowOf(restored).getLastRequestedPermission();
        assertArrayEquals(PermissionHelper.cameraPermissions, request.requestedPermissions);
        assertEquals(1370, request.requestCode & 0xffff);
    }

    @Test
    public void fragmentStorageRequestUsesThePlainAlert() {
        PermissionHelper.INSTANCE.requestStoragePermissionFragment(fragment, 1373, "files");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("files", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog);
        assertArrayEquals(PermissionHelper.storagePermissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void hasPermissionReportsGrantAndDenial() {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        assertTrue(PermissionHelper.INSTANCE.hasPermission(activity, "android.permission.CAMERA"));
        shadowOf(activity.getApplication()).denyPermissions("android.permission.CAMERA");
        assertFalse(PermissionHelper.INSTANCE.hasPermission(activity, "android.permission.CAMERA"));
    }

    private static void click(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
