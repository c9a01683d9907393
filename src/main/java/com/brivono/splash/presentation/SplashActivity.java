/*
 * Splash host activity that applies the user's language and styles the status bar before showing
 * activity_splash. attachBaseContext wraps the base context with LanguageManager.applyLocale, and
 * onCreate applies the current language again with AppUtilKt.setLocale. On API 23 and up, system
 * UI flags are set on the decor view and root layout and the status bar color is 0, which is
 * transparent. Below that, the accent color is used.
 */
package com.brivono.splash.presentation;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;
import app.main.LocaleActivity;

import com.brivono.android.R;


import java.util.HashMap;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends LocaleActivity {

    /**
     * Read in attachBaseContext, which runs before onCreate, so it is resolved through
     * SplashDependencyLookup early.
     */
    public final Lazy languageManagerLazy = AppUtilKt.lazy(new SplashDependencyLookup(this, null, null));
    public HashMap viewCache;

    @Override
    public void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.attachBaseContext(((LanguageManager) this.languageManagerLazy.getValue()).applyLocale(context));
    }

    @Override
    public void onCreate(Bundle bundle) {
        int statusBarColor;
        super.onCreate(bundle);
        // Runs before setContentView, so the layout is inflated after the language has been set.
        AppUtilKt.setLocale(this, ((LanguageManager) this.languageManagerLazy.getValue()).getCurrentLanguage());
        setContentView(R.layout.activity_splash);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // Holds root_layout only; it is looked up once here and not used elsewhere.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(R.id.root_layout);
        if (view == null) {
            view = findViewById(R.id.root_layout);
            viewCache.put(R.id.root_layout, view);
        }
        // The cast requires root_layout to be a LinearLayout in activity_splash.
        View rootLayout = (LinearLayout) view;
        // Transparent status bar with dark icons where supported.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "this.decorView");
            decorView.setSystemUiVisibility(1280);
            // The decor view and the root layout each get their own flag value.
            rootLayout.setSystemUiVisibility(8192);
            statusBarColor = 0;
        } else {
            statusBarColor = ContextCompat.getColor(this, R.color.colorAccent);
        }
        window.setStatusBarColor(statusBarColor);
    }
}
