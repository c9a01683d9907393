/*
 * Application subclass that keeps a static reference to itself for getContext and registers the
 * lifecycle counter. It also sets Calligraphy's default font and font attribute before any
 * activity is created.
 */
package com.brivono.common.base;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.brivono.common.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class BaseApp extends MultiDexApplication {

    private static BaseApp instance;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        registerActivityLifecycleCallbacks(new ApplicationLifecycleManager());
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/iransans-light-farsinumbers.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }
}
