/*
 * A no-argument function that fetches the LanguageManager from the root scope of the Koin
 * container reached through the given ComponentCallbacks. QrCodeScannerActivity wraps it in a
 * Lazy. The qualifier and parameters arguments are accepted but not kept, so the lookup passes
 * null for both.
 */
package com.brivono.presentation;

import android.content.ComponentCallbacks;

import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;

public final class QrScannerDependencyLookup extends Lambda<LanguageManager> implements Function0<LanguageManager> {
    public final ComponentCallbacks callbacks;

    public QrScannerDependencyLookup(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public LanguageManager invoke() {
        return (LanguageManager) AppUtilKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(LanguageManager.class), null, null);
    }
}
