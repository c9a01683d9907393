package com.brivono.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission requests. The request codes are the ones the callers' onRequestPermissionsResult
 * switch on: 1 storage, 3 camera, 7 fingerprint.
 */
public class PermissionHelper {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean hasWriteStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, STORAGE[0]) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestWriteStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, STORAGE, 1);
    }

    public static void requestWriteStoragePermission(Fragment fragment) {
        fragment.requestPermissions(STORAGE, 1);
    }

    public static void requestAccessCamera(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 3);
    }

    public static void requestFingerPrint(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.USE_FINGERPRINT}, 7);
    }
}
