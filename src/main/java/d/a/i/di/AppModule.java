package d.a.i.di;

import app.core.util.AppUtilKt;

import org.koin.core.module.Module;

public final class AppModule {
    /**
     * Built eagerly when this class loads; AppModuleInit supplies every definition.
     */
    public static final Module appModule = AppUtilKt.module(false, false, AppModuleInit.INSTANCE);
}
