package app.user.di;

import app.core.util.AppUtilKt;
import org.koin.core.module.Module;

public final class UserModule {
    /**
     * Built once, when the class loads, from UserModuleDefinition.INSTANCE.
     */
    public static final Module module = AppUtilKt.module(false, false, UserModuleDefinition.INSTANCE);
}
