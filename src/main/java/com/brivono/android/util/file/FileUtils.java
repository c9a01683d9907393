package com.brivono.android.util.file;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The file behind uri: a file: uri is used as it is, other content is copied into the cache.
     * Returns null when it cannot be read.
     */
    public static File getFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
