/*
 * Koin definition function that creates an AuthInterceptor over the SharedPreferences resolved
 * from the scope, ignoring the definition parameters. It is registered as a factory, so each
 * OkHttpClient that is built gets its own interceptor instance.
 */
package app.network;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AuthInterceptorFactory extends Lambda<AuthInterceptor> implements Function2<Scope, DefinitionParameters, AuthInterceptor> {
    public static final AuthInterceptorFactory INSTANCE = new AuthInterceptorFactory();

    public AuthInterceptorFactory() {
        super(2);
    }

    @Override
    public AuthInterceptor invoke(Scope scope, DefinitionParameters parameters) {
        return new AuthInterceptor((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
