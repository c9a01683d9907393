package app.di.module;

import app.core.util.AppUtilKt;
import org.koin.core.module.Module;

public final class AppModule { // Declares the module
    public static final Module appModule = AppUtilKt.module(false, false, ModuleConfig.INSTANCE);
}
