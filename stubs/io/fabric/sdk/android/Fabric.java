// Stand-in for Fabric 1.x (io.fabric:fabric, not served): starts the given kits once per process.
// Nothing is reported anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    private static boolean started;

    public static synchronized void with(Context context, Crashlytics... kits) {
        if (started) return;
        started = true;
        for (Crashlytics kit : kits) kit.start();
    }
}
