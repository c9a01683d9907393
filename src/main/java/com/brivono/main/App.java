package com.brivono.main;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import android.support.multidex.MultiDex;

import androidx.lifecycle.MutableLiveData;

import app.device.di.DeviceInfoModule;
import app.di.MainModule;
import app.di.module.WebViewModule;
import app.core.locale.Language;
import app.locale.di.LocaleModule;
import app.network.NetworkModule;
import data.preferences.di.PreferencesModule;
import app.core.util.AppUtilKt;
import app.otp.di.OtpModule;
import app.upload.di.UploadModule;
import app.user.di.UserModule;
import d.a.i.di.ConfigModule;

import com.brivono.android.ui.base.PhonepayApp;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.error.DefaultErrorHandler;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.WalledGardenInternetObservingStrategy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContextKt;
import org.koin.core.logger.Level;

/*
* Main Application.
*
* We start KOIN dependency injection tool to resolve all dependency injection in the
* application, and watch the internet connectivity.
*/

public final class App extends PhonepayApp {

    public static App instance;
    // Latest known internet connectivity state
    public final MutableLiveData<Boolean> connectivity = new MutableLiveData<>();

    /**
     * Fails until onCreate has assigned instance, so it must not be called from code that runs
     * before Application.onCreate.
     */
    public static final App getInstance() {
        App app = instance;
        if (app != null) {
            return app;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            // Throwing null raises a NullPointerException, so this method never returns null.
            throw null;
        }
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onCreate() {
        super.onCreate();
        // Assigned before Koin starts, so getInstance already works while modules load and
        // instances are created.
        instance = this;
        // Only one Koin application may be started: one left by an earlier App in this process
        // (tests create App again) is closed first.
        GlobalContextKt.stopKoin();
        GlobalContextKt.startKoin(koinApplication -> {
            KoinExtKt.androidLogger(koinApplication, Level.INFO);
            // Context and Application are registered as singletons in the root scope before any
            // module loads, so module definitions can resolve them.
            KoinExtKt.androidContext(koinApplication, this);
            // These ten modules are loaded together in one call; the order is the order passed to
            // the loader.
            koinApplication.modules(CollectionsKt.listOf(NetworkModule.networkModule, OtpModule.otpModule, ConfigModule.configModule, PreferencesModule.module, LocaleModule.localeModule, UploadModule.module, WebViewModule.webViewModule, DeviceInfoModule.module, MainModule.module, UserModule.module));
            return Unit.INSTANCE;
        });

        // Periodically check internet access and publish the result to connectivity.
        // 2000 ms is used both as the polling period and as the per-check timeout, so a check
        // never lasts longer than the gap between checks. The host counts as reachable only when
        // a request to port 80 returns HTTP 204. Zero initial delay: the first check runs as soon
        // as the chain is subscribed.
        InternetObservingSettings settings = InternetObservingSettings.builder()
                .initialInterval(0)
                .interval(2000)
                .host("http://clients3.google.com/generate_204")
                .port(80)
                .timeout(2000)
                .httpResponse(204)
                .errorHandler(new DefaultErrorHandler())
                .strategy(new WalledGardenInternetObservingStrategy())
                .build();
        ReactiveNetwork.observeInternetConnectivity(settings)
                .subscribeOn(Schedulers.io())
                // A result is delivered once no newer one has come for 4 seconds.
                .debounce(4L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isConnected -> {
                    // When the device reports it is online, TRUE is published whatever the HTTP
                    // check said; otherwise the check result is published.
                    boolean isOnline = AppUtilKt.isUserOnline(App.this);
                    if (isOnline) {
                        App.this.connectivity.postValue(Boolean.TRUE);
                    } else if (!isOnline) {
                        App.this.connectivity.postValue(isConnected);
                    }
                });
    }

    @Override
    public void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The locale is applied before the base context is attached, so resources resolve in the
        // saved language from the start.
        super.attachBaseContext(wrapWithLocale(context));
        MultiDex.install(this);
    }

    public final Context wrapWithLocale(Context context) {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences share = context.getSharedPreferences("PhonePayNextGeneration", 0);
        // Persian is used both when the key is absent and when a null value is stored.
        String currentLanguage = share.getString("currentLanguage", Language.PERSIAN.getLanguageCode());
        if (currentLanguage == null) {
            currentLanguage = Language.PERSIAN.getLanguageCode();
        }

        Intrinsics.checkNotNullExpressionValue(currentLanguage, "share.getString(LocaleMa\u2026uage.PERSIAN.languageCode");
        Locale locale = Locale.forLanguageTag(currentLanguage);
        // This changes the default locale for the whole process, not only the returned context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources != null ? resources.getConfiguration() : null);
        config.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(config);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "context.createConfigurationContext(config)");
        return localizedContext;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // The returned context is not kept; only the process default locale is reapplied after a
        // configuration change.
        this.wrapWithLocale((Context) this);
    }
}
