package app.upload.di;

import app.core.util.AppUtilKt;

import org.koin.core.module.Module;

public final class UploadModule {
    /**
     * The mask 3 marks both boolean arguments as defaulted, so the false values passed are
     * ignored.
     */
    public static final Module module = AppUtilKt.createModuleDeclaration$default(false, false, UploadModuleDefinition.INSTANCE, 3);
}
