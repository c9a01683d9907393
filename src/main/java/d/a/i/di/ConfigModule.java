package d.a.i.di;

import app.core.util.AppUtilKt;

import org.koin.core.module.Module;

public final class ConfigModule {
    /**
     * Built eagerly when this class loads; ConfigModuleDefinition supplies every definition.
     */
    public static final Module configModule = AppUtilKt.module(false, false, ConfigModuleDefinition.INSTANCE);
}
