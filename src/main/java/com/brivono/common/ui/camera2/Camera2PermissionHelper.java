package com.brivono.common.ui.camera2;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The camera permission for Camera2Activity.
 */
class Camera2PermissionHelper {

    private static final int REQUEST_CODE = 10;
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private final Activity activity;

    Camera2PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    boolean hasPermission() {
        return ContextCompat.checkSelfPermission(activity, CAMERA[0]) == PackageManager.PERMISSION_GRANTED;
    }

    void requestPermission() {
        ActivityCompat.requestPermissions(activity, CAMERA, REQUEST_CODE);
    }

    boolean isPermissionGranted(int requestCode, String[] permissions, int[] grantResults) {
        return requestCode == REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
