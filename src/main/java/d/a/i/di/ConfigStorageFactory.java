package d.a.i.di;

import android.content.SharedPreferences;

import app.config.storage.ConfigStorage;
import app.config.storage.SharedPrefsConfigStorage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ConfigStorageFactory extends Lambda<ConfigStorage> implements Function2<Scope, DefinitionParameters, ConfigStorage> {
    public static final ConfigStorageFactory INSTANCE = new ConfigStorageFactory();

    public ConfigStorageFactory() {
        super(2);
    }

    @Override
    public final ConfigStorage invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Needs SharedPreferences to be resolvable in the scope. ConfigModuleDefinition declares none, so
        // the definition has to come from another module loaded with it.
        return new SharedPrefsConfigStorage((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
