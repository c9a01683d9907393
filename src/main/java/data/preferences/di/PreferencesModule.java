/*
 * Koin module built from PreferencesModuleDefinition, created once when this class loads.
 */
package data.preferences.di;

import app.core.util.AppUtilKt;

import org.koin.core.module.Module;

public final class PreferencesModule {
   public static final Module module = AppUtilKt.module(false, false, PreferencesModuleDefinition.INSTANCE);
}
