package app.di.module;

import app.core.util.AppUtilKt;

public final class AppModule { // Declares the module
    public static final n.a.b.k.a appModule = AppUtilKt.createModuleDeclaration(false, false, ModuleConfig.INSTANCE, 3);
}
