/*
 * Koin factory for ConfigRepository: each invoke builds a ConfigRepositoryImpl from a
 * ConfigFetcher, a ConfigStorage and SharedPreferences, all resolved from the calling scope.
 */
package d.a.i.di;

import android.content.SharedPreferences;

import app.splash.repository.ConfigRepository;
import app.splash.repository.ConfigRepositoryImpl;
import app.config.storage.ConfigFetcher;
import app.config.storage.ConfigStorage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ConfigRepositoryFactory extends Lambda<ConfigRepository> implements Function2<Scope, DefinitionParameters, ConfigRepository> {
    public static final ConfigRepositoryFactory INSTANCE = new ConfigRepositoryFactory();

    public ConfigRepositoryFactory() {
        super(2);
    }

    @Override
    public final ConfigRepository invoke(Scope scope, DefinitionParameters it) {
        // Both the scope and the definition parameters must be non-null.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // ConfigFetcher and ConfigStorage are Factory definitions, so every repository gets its
        // own new pair; SharedPreferences is not declared in ConfigModuleDefinition, so Koin
        // throws at this lookup unless another loaded module provides it.
        return new ConfigRepositoryImpl((ConfigFetcher) scope.get(Reflection.getOrCreateKotlinClass(ConfigFetcher.class), null, null), (ConfigStorage) scope.get(Reflection.getOrCreateKotlinClass(ConfigStorage.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
