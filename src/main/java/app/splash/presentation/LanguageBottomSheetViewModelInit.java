/*
 * Supplies the LanguageManager for the sheet's lazy property: each invoke takes the Koin instance
 * reached from the given component and fetches LanguageManager from its root scope, with no
 * qualifier and no parameters.
 */
package app.splash.presentation;

import android.content.ComponentCallbacks;

import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class LanguageBottomSheetViewModelInit extends Lambda<LanguageManager> implements Function0<LanguageManager> {
    public final ComponentCallbacks callbacks;

    public LanguageBottomSheetViewModelInit(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final LanguageManager invoke() {
        return AppUtilKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(LanguageManager.class), null, null);
    }
}
