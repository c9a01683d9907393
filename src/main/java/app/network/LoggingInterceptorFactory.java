/*
 * Koin definition function that constructs an HttpLoggingInterceptor. It is registered as a
 * single, so one instance is created per Koin container and shared by every OkHttpClient built
 * from this module.
 */
package app.network;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LoggingInterceptorFactory extends Lambda<HttpLoggingInterceptor> implements Function2<Scope, DefinitionParameters, HttpLoggingInterceptor> {
    public static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

    public LoggingInterceptorFactory() {
        super(2);
    }

    @Override
    public HttpLoggingInterceptor invoke(Scope scope, DefinitionParameters parameters) {
        KProperty[] networkProperties = NetworkModule.properties;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        // Returned without calling setLevel, so it logs at whatever level its constructor sets.
        return loggingInterceptor;
    }
}
