package com.brivono.login.presentation;

import android.content.ComponentCallbacks;

import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;

import j.p.b.a;
import j.p.c.i_2;
import j.p.c.w;

/**
 * Lazily resolves the LanguageManager from the Koin instance tied to the given callbacks;
 * qualifier and parameters are ignored.
 */
public final class ConfigProviderInitializer extends i_2 implements a<LanguageManager> {

    public final ComponentCallbacks callbacks;

    public ConfigProviderInitializer(ComponentCallbacks componentCallbacks, n.a.b.m.a qualifier, a parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return AppUtilKt.getKoinInstance(componentCallbacks).b.b(w.a(LanguageManager.class), null, null);
    }
}
