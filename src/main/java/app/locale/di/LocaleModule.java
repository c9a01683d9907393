/*
 * Holds the Koin module whose body, LocaleModuleDefinition, registers LanguageManager.
 */
package app.locale.di;

import app.core.util.AppUtilKt;

import org.koin.core.module.Module;

public final class LocaleModule {
    public static final Module localeModule = AppUtilKt.module(false, false, LocaleModuleDefinition.INSTANCE);
}
