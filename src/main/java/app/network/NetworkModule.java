/*
 * Holds the network Koin module and the property reference that RetrofitFactory passes when it
 * reads the stored base URL. The static block assigns properties before it builds the module.
 */
package app.network;

import app.core.util.AppUtilKt;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KProperty;

import org.koin.core.module.Module;

public final class NetworkModule {
    public static final Module networkModule;

    public static final KProperty[] properties;

    static {
        final KProperty[] propertyArray = new KProperty[]{new PropertyReference0Impl(NetworkModule.class, "baseUrl", "<v#0>", 1)};
        properties = propertyArray;
        networkModule = AppUtilKt.module(false, false, NetworkModuleDefinition.INSTANCE);
    }
}
