package d.a.i.di;

import data.remote.api.ConfigApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class RetrofitConfigApiFactory extends Lambda<ConfigApi> implements Function2<Scope, DefinitionParameters, ConfigApi> {
    public static final RetrofitConfigApiFactory INSTANCE = new RetrofitConfigApiFactory();

    public RetrofitConfigApiFactory() {
        super(2);
    }

    @Override
    public final ConfigApi invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Registered as Single in ConfigModuleDefinition, so this runs once and every remote data source
        // built later shares the same ConfigApi proxy.
        return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(ConfigApi.class);

    }
}
