package com.brivono.presentation;

import android.content.ComponentCallbacks;

import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;

import j.p.b.a;
import j.p.c.i_2;
import j.p.c.w;

/**
 * Resolves LanguageManager from the Koin container reached through the given component. qualifier
 * and parameters are ignored, and null is passed for both.
 */
public final class QrScannerDependencyLookup extends i_2 implements a<LanguageManager> {
    public final ComponentCallbacks $this_inject;

    public QrScannerDependencyLookup(ComponentCallbacks componentCallbacks, n.a.b.m.a qualifier, a parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override // j.p.b.a
    public final LanguageManager a() {
        return (LanguageManager) AppUtilKt.getKoinInstance(this.$this_inject).b.b(w.a(LanguageManager.class), null, null);
    }
}
