package app.di.module;

import app.core.util.AppUtilKt;
import org.koin.core.module.Module;

public final class WebViewModule { // Declares the module
    public static final Module webViewModule = AppUtilKt.module(false, false, WebViewModuleDefinition.INSTANCE);
}
