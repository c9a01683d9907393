// Stand-in for Fabric's CrashlyticsCore 2.x (not served): unless disabled, logs uncaught exceptions
// to logcat and passes them on to the previous handler. Nothing is reported anywhere.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    private final boolean disabled;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    /** Called when Fabric starts the Crashlytics kit. */
    public void start() {
        if (disabled) return;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("Crashlytics", "Uncaught exception in " + thread.getName(), e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
