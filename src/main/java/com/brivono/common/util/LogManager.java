package com.brivono.common.util;

import android.util.Log;

public class LogManager {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
