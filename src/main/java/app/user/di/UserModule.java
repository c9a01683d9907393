package app.user.di;

import app.core.util.AppUtilKt;

public final class UserModule {
    /**
     * Built once, when the class loads, from ModuleDefinition.INSTANCE.
     */
    public static final n.a.b.k.a module = AppUtilKt.createModuleDeclaration(false, false, ModuleDefinition.INSTANCE, 3);
}
