package app.di;

import app.core.util.AppUtilKt;

import org.koin.core.module.Module;

public final class MainModule {
   /**
    * Koin module holding the MainViewModel declaration from MainModuleDefinition.
    */
   public static final Module module = AppUtilKt.module(false, false, MainModuleDefinition.INSTANCE);
}
