/*
 * Counts started and resumed activities in two static tallies, fed by the platform's activity
 * lifecycle callbacks, and remembers the activity resumed most recently. Other code reads the
 * static getters to ask whether any screen is visible or in the foreground. The tallies only
 * change once an instance is registered with the Application.
 */
package com.brivono.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ApplicationLifecycleManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared by all instances. Start and stop move the visible count, and resume and pause move
     * the foreground count, so each tally returns to its earlier value after a matching pair of
     * callbacks.
     */
    private static int visibleActivityCount, foregroundActivityCount;
    private static Activity runningActivity;

    public static boolean isAppInForeground() {
        return foregroundActivityCount > 0;
    }

    public static boolean isAppVisible() {
        return visibleActivityCount > 0;
    }

    public static Activity getRunningActivity() {
        return runningActivity;
    }

    public static int getVisibleActivityCount() {
        return visibleActivityCount;
    }

    public static int getForegroundActivityCount() {
        return foregroundActivityCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        visibleActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ApplicationLifecycleManager.runningActivity = activity;
        foregroundActivityCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared on pause, so getRunningActivity returns null between one activity pausing and
        // the next one resuming.
        runningActivity = null;
        foregroundActivityCount--;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        visibleActivityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
