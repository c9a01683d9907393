package d.a.i.di;

import data.remote.api.ConfigApi;
import app.config.storage.ConfigFetcher;
import app.config.storage.ConfigRemoteDataSourceImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ConfigFetcherFactory extends Lambda<ConfigFetcher> implements Function2<Scope, DefinitionParameters, ConfigFetcher> {
    public static final ConfigFetcherFactory INSTANCE = new ConfigFetcherFactory();

    public ConfigFetcherFactory() {
        super(2);
    }

    @Override
    public final ConfigFetcher invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Builds a new remote data source on every call. The ConfigApi it wraps is resolved from
        // the scope, so resolution throws here if the graph has no ConfigApi.
        return new ConfigRemoteDataSourceImpl((ConfigApi) scope.get(Reflection.getOrCreateKotlinClass(ConfigApi.class), null, null));
    }
}
