package app.network;

import com.app.core.network.api.RefreshTokenApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

/**
 * Built from the single Retrofit, so it uses the stored base URL and the client that carries the
 * auth interceptor and authenticator.
 */
public final class RefreshTokenApiFactory extends Lambda implements Function2<Scope, DefinitionParameters, RefreshTokenApi> {
    public static final RefreshTokenApiFactory INSTANCE = new RefreshTokenApiFactory();

    public RefreshTokenApiFactory() {
        super(2);
    }

    @Override
    public RefreshTokenApi invoke(Scope scope, DefinitionParameters parameters) {
        Retrofit retrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        KProperty[] networkProperties = NetworkModule.properties;
        Object api = retrofit.create(RefreshTokenApi.class);
        return (RefreshTokenApi) api;
    }
}
