/*
 * Koin definition function that builds a TokenApi implementation from the single Retrofit
 * instance. Each call to retrofit.create returns a new proxy, but all proxies share the Retrofit's
 * base URL, converter and OkHttpClient. Token requests therefore pass through the same
 * interceptors and authenticator as other requests.
 */
package app.network;

import data.remote.api.TokenApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class RefreshTokenApiFactory extends Lambda<TokenApi> implements Function2<Scope, DefinitionParameters, TokenApi> {
    public static final RefreshTokenApiFactory INSTANCE = new RefreshTokenApiFactory();

    public RefreshTokenApiFactory() {
        super(2);
    }

    @Override
    public TokenApi invoke(Scope scope, DefinitionParameters parameters) {
        Retrofit retrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        KProperty[] networkProperties = NetworkModule.properties;
        Object api = retrofit.create(TokenApi.class);
        return (TokenApi) api;
    }
}
