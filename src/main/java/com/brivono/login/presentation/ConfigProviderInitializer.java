/*
 * Supplies the LanguageManager for a lazy property. When invoked, it asks the Koin instance tied
 * to the stored component for the root-scope LanguageManager. The constructor's qualifier and
 * parameters are not kept, so the lookup never passes any.
 */
package com.brivono.login.presentation;

import android.content.ComponentCallbacks;

import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;

public final class ConfigProviderInitializer extends Lambda<LanguageManager> implements Function0<LanguageManager> {

    public final ComponentCallbacks callbacks;

    public ConfigProviderInitializer(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public LanguageManager invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return AppUtilKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(LanguageManager.class), null, null);
    }
}
