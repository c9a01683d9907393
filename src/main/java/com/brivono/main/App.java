package com.brivono.main;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.device.di.DeviceInfoModule;
import app.core.locale.Language;
import app.locale.di.LocaleModule;
import app.network.NetworkModule;
import data.preferences.di.PreferencesModule;
import app.core.util.AppUtilKt;
import app.otp.di.OtpModule;
import app.upload.di.UploadModule;
import app.user.di.UserModule;

import g.p.r;
import g.s.b;

import h.a.l.e.a.g_2;
import h.a.l.g.m_2;

import j.l.e_2;
import j.p.c.h_2;
import j.p.c.w;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import n.a.b.d_2;

/*
* Main Application.
*
* We start KOIN dependency injection tool to resolve all dependency injection in the
* application, and watch the internet connectivity.
*/

public final class App extends b {

    public static App instance;
    // Latest known internet connectivity state
    public final r<Boolean> connectivity = new r<>();

    /**
     * Fails until onCreate has assigned instance, so it must not be called from code that runs
     * before Application.onCreate.
     */
    public static final App getInstance() {
        App app = instance;
        if (app != null) {
            return app;
        } else {
            h_2.k("instance");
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
        d_2 koinCompanion = d_2.c;
        d_2 koinApplication = new d_2(null);
        n.a.b.o.a rootScope = koinApplication.a.b;
        koinApplication.a.a.b.put(rootScope.c_3, rootScope);
        // Only one Koin application may be started
        if (n.a.b.f.a.a != null) {
            throw new n.a.b.h.d_2("A Koin Application has already been started");
        }
        n.a.b.f.a.a = koinApplication;
        h_2.e(koinApplication, "$receiver");
        n.a.b.j.b logLevel = n.a.b.j.b.INFO;
        h_2.f(koinApplication, "$this$androidLogger");
        h_2.f(logLevel, "level");
        d_2.b = new n.a.a.c.a(logLevel);
        h_2.f(koinApplication, "$this$androidContext");
        h_2.f((Context) this, "androidContext");
        n.a.b.j.a contextLogger = d_2.b;
        if (contextLogger.c(logLevel)) {
            contextLogger.b("[init] declare Android Context");
        }
        // Context and Application are registered as singletons in the root scope before any module
        // loads, so module definitions can resolve them.
        n.a.a.b.a.a contextFactory = new n.a.a.b.a.a((Context) this);
        n.a.b.g.b singleKind = n.a.b.g.b.Single;
        j.s.b contextClass = w.a(Context.class);
        n.a.b.g.a contextDefinition = new n.a.b.g.a(null, null, contextClass);
        contextDefinition.b(contextFactory);
        contextDefinition.c(singleKind);
        koinApplication.a.b.a_4.a(contextDefinition);
        n.a.a.b.a.b applicationFactory = new n.a.a.b.a.b((Application) this);
        n.a.b.g.b applicationKind = n.a.b.g.b.Single;
        j.s.b applicationClass = w.a(Application.class);
        n.a.b.g.a applicationDefinition = new n.a.b.g.a(null, null, applicationClass);
        applicationDefinition.b(applicationFactory);
        applicationDefinition.c(applicationKind);
        koinApplication.a.b.a_4.a(applicationDefinition);

        // These ten modules are loaded together in one call; the order is the order passed to the
        // loader.
        List modules = e_2.h(new n.a.b.k.a[]{NetworkModule.networkModule, OtpModule.otpModule, app.core.home.di.AppModule.appModule, PreferencesModule.module, LocaleModule.localeModule, UploadModule.module, app.core.base.module.AppModule.appModule, DeviceInfoModule.module, app.core.di.AppModule.module, UserModule.module});
        h_2.f(modules, "modules");
        n.a.b.j.a moduleLogger = d_2.b;
        if (moduleLogger.c(n.a.b.j.b.INFO)) {
            // Loading is timed and definitions counted only when INFO is enabled; otherwise the
            // modules are loaded without timing below. Both branches load the same list.
            double loadMillis = AppUtilKt.measureMillis(new n.a.b.c(koinApplication, modules));
            int rootDefinitionCount = koinApplication.a.b.a_4.a_4.size();
            Iterable definitions = koinApplication.a.a.a.values();
            h_2.b(definitions, "definitions.values");
            ArrayList scopedCounts = new ArrayList<>(AppUtilKt.collectionSizeOrDefault(definitions, 10));
            for (n.a.b.o.b scopeDefinition : (Iterable<n.a.b.o.b>) definitions) {
                scopedCounts.add(Integer.valueOf(scopeDefinition.a_4.size()));
            }

            h_2.e(scopedCounts, "$this$sum");
            int scopedDefinitionCount = 0;
            for (Number count : (ArrayList<Number>) scopedCounts) {
                scopedDefinitionCount += count.intValue();
            }

            // The total is the root definitions plus those of every scope, e.g. 40 root and 5
            // scoped give "total 45".
            moduleLogger.b("total " + (rootDefinitionCount + scopedDefinitionCount) + " registered definitions");
            n.a.b.j.a loadLogger = d_2.b;
            String loadMessage = "load modules in " + loadMillis + " ms";
            loadLogger.b(loadMessage);
        } else {
            koinApplication.a(modules);
        }

        n.a.b.j.a logger = d_2.b;
        if (logger.c(n.a.b.j.b.DEBUG)) {
            // Instance creation is timed only at DEBUG; the else branch does the same work
            // untimed.
            double startMillis = AppUtilKt.measureMillis(new n.a.b.b(koinApplication));
            d_2.b.a("instances started in " + startMillis + " ms");
        } else {
            koinApplication.a.a();
        }

        // Periodically check internet access and publish the result to connectivity
        d.d.a.a.a.a.a.a.a.a errorHandler = new d.d.a.a.a.a.a.a.a.a();
        d.d.a.a.a.a.a.a.b.b strategy = new d.d.a.a.a.a.a.a.b.b();
        // 2000 ms is used both as the polling period and as the per-check timeout, so a check
        // never lasts longer than the gap between checks.
        int intervalAndTimeoutMs = 2000;
        g.w.f_2.k(strategy, "strategy == null");
        g.w.f_2.d(intervalAndTimeoutMs, "intervalInMs is not a positive number");
        int port = 80;
        g.w.f_2.d(port, "port is not a positive number");
        g.w.f_2.d(intervalAndTimeoutMs, "timeoutInMs is not a positive number");
        g.w.f_2.k(errorHandler, "errorHandler is null");
        // The host counts as reachable only when a request to port 80 returns HTTP 204.
        int httpResponse = 204;
        g.w.f_2.k(httpResponse, "httpResponse is null");
        g.w.f_2.d(httpResponse, "httpResponse is not a positive number");
        TimeUnit intervalUnit = TimeUnit.MILLISECONDS;
        h.a.f_2 intervalScheduler = h.a.n.a.b;
        Objects.requireNonNull(intervalUnit, "unit is null");
        Objects.requireNonNull(intervalScheduler, "scheduler is null");
        // Zero initial delay: the first check runs as soon as the chain is subscribed.
        h.a.l.e.a.d_2 interval = new h.a.l.e.a.d_2(0L, intervalAndTimeoutMs, intervalUnit, intervalScheduler);
        d.d.a.a.a.a.a.a.b.a connectivityCheck = new d.d.a.a.a.a.a.a.b.a(strategy, "http://clients3.google.com/generate_204", port, intervalAndTimeoutMs, httpResponse, errorHandler);
        h.a.l.e.a.e_2 checks = new h.a.l.e.a.e_2<>(interval, connectivityCheck);
        h.a.k.d_2 distinctKey = h.a.l.b.a.a;
        h.a.k.b distinctComparer = h.a.l.b.b.a;
        h.a.l.e.a.c distinctChecks = new h.a.l.e.a.c<>(checks, distinctKey, distinctComparer);
        g_2 subscribedChecks = new g_2<>(distinctChecks, intervalScheduler);
        TimeUnit delayUnit = TimeUnit.SECONDS;
        h.a.f_2 delayScheduler = h.a.n.a.a_4;
        Objects.requireNonNull(delayUnit, "unit is null");
        Objects.requireNonNull(delayScheduler, "scheduler is null");
        h.a.f_2 scheduler = h.a.h.a.a.a_4;
        // Results are delivered 4 seconds after they are produced.
        h.a.d_2 connectivityChanges = new h.a.l.e.a.b<>(subscribedChecks, 4L, delayUnit, delayScheduler);
        h.a.k.c onConnectivity = new h.a.k.c() {
            @Override
            public void a(Object value) {
                Boolean isConnected = (Boolean) value;
                // When the device reports it is online, TRUE is published whatever the HTTP check
                // said; otherwise the check result is published.
                boolean isOnline = AppUtilKt.isUserOnline(App.this);
                if (isOnline) {
                    App.this.connectivity.j(Boolean.TRUE);
                } else if (!isOnline) {
                    App.this.connectivity.j(isConnected);
                }
            }
        };
        h.a.k.c onError = h.a.l.b.a.e;
        h.a.k.a onComplete = h.a.l.b.a.c_3;
        h.a.k.c onSubscribe = h.a.l.b.a.d_4;
        h.a.l.d.c consumer = new h.a.l.d.c<>(onConnectivity, onError, onComplete, onSubscribe);
        Objects.requireNonNull(scheduler, "scheduler == null");
        int bufferSize = h.a.b.a;
        // The buffer size must be positive, or subscribing fails here.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }

        try {
            if (scheduler instanceof m_2) {
                connectivityChanges.a(consumer);
            } else {
                h.a.f_2.c worker = scheduler.a();
                connectivityChanges.a(new h.a.l.e.a.f_2<>(consumer, worker, false, bufferSize));
            }
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable t) {
            AppUtilKt.throwIfFatal(t);
            AppUtilKt.reportUnhandledError(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(t);
            throw npe;
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        h_2.e(context, "context");
        // The locale is applied before the base context is attached, so resources resolve in the
        // saved language from the start.
        super.attachBaseContext(wrapWithLocale(context));
        g.s.a.e(this);
    }

    public final Context wrapWithLocale(Context context) {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences share = context.getSharedPreferences("PhonePayNextGeneration", 0);
        // Persian is used both when the key is absent and when a null value is stored.
        String currentLanguage = share.getString("currentLanguage", Language.PERSIAN.getLanguageCode());
        if (currentLanguage == null) {
            currentLanguage = Language.PERSIAN.getLanguageCode();
        }

        h_2.d(currentLanguage, "share.getString(LocaleMa\u2026uage.PERSIAN.languageCode");
        Locale locale = Locale.forLanguageTag(currentLanguage);
        // This changes the default locale for the whole process, not only the returned context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources != null ? resources.getConfiguration() : null);
        config.setLocale(locale);
        Context context2 = context.createConfigurationContext(config);
        h_2.d(context2, "context.createConfigurationContext(config)");
        return context2;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        h_2.e(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // The returned context is not kept; only the process default locale is reapplied after a
        // configuration change.
        this.wrapWithLocale((Context) this);
    }
}
