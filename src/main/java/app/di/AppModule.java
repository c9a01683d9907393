package app.di;

import app.core.util.AppUtilKt;

import org.koin.core.module.Module;

public final class AppModule {
   /**
    * Koin module holding the MainViewModel declaration from AppModuleDefinition.
    */
   public static final Module module = AppUtilKt.module(false, false, AppModuleDefinition.INSTANCE);
}
