/*
 * Holds the upload Koin module, built once when the class loads from UploadModuleDefinition's
 * declarations.
 */
package app.upload.di;

import app.core.util.AppUtilKt;

import org.koin.core.module.Module;

public final class UploadModule {
    public static final Module module = AppUtilKt.module(false, false, UploadModuleDefinition.INSTANCE);
}
