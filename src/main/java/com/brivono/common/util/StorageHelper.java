package com.brivono.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StorageHelper {

    /**
     * A new empty JPEG file in the app's cache, so each image written gets its own name.
     */
    public static File getTempImageFile(Context context) throws IOException {
        return File.createTempFile("image_", ".jpg", context.getCacheDir());
    }

    public static File getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }
}
