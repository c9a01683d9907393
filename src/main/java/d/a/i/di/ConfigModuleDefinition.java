/*
 * Koin module body that registers the splash config classes and runs when the module is loaded.
 * ConfigFetcher, ConfigStorage, ConfigRepository and SplashViewModel are Factory definitions, so
 * each lookup builds a new instance, while ConfigApi is a Single shared by every lookup. Each
 * definition pairs a class key with a factory object that resolves its own dependencies from the
 * scope at lookup time, so the order of declarations here does not matter.
 */
package d.a.i.di;

import data.remote.api.ConfigApi;
import app.core.util.AppUtilKt;
import app.splash.repository.ConfigRepository;
import app.config.storage.ConfigFetcher;
import app.config.storage.ConfigStorage;
import app.splash.presentation.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class ConfigModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Holds no state, so one shared instance serves every load of the module.
     */
    public static final ConfigModuleDefinition INSTANCE = new ConfigModuleDefinition();

    public ConfigModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "module");

        Kind factory = Kind.Factory;
        BeanDefinition<ConfigFetcher> fetcherDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConfigFetcher.class));
        fetcherDefinition.setDefinition(ConfigFetcherFactory.INSTANCE);
        fetcherDefinition.setKind(factory);
        // Options(false, false): not created at start and not allowed to override another
        // definition of the same type.
        module.declareDefinition(fetcherDefinition, new Options(false, false));

        BeanDefinition<ConfigStorage> storageDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConfigStorage.class));
        storageDefinition.setDefinition(ConfigStorageFactory.INSTANCE);
        storageDefinition.setKind(factory);
        module.declareDefinition(storageDefinition, new Options(false, false));

        BeanDefinition<ConfigRepository> repositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConfigRepository.class));
        repositoryDefinition.setDefinition(ConfigRepositoryFactory.INSTANCE);
        repositoryDefinition.setKind(factory);
        module.declareDefinition(repositoryDefinition, new Options(false, false));

        // A Single definition builds its instance on the first lookup and reuses it for every
        // later one.
        Kind single = Kind.Single;
        BeanDefinition<ConfigApi> apiDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConfigApi.class));
        apiDefinition.setDefinition(RetrofitConfigApiFactory.INSTANCE);
        apiDefinition.setKind(single);
        module.declareDefinition(apiDefinition, new Options(false, false));

        BeanDefinition<SplashViewModel> viewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SplashViewModel.class));
        viewModelDefinition.setDefinition(SplashViewModelFactory.INSTANCE);
        viewModelDefinition.setKind(factory);
        module.declareDefinition(viewModelDefinition, new Options(false, false));
        AppUtilKt.setIsViewModel(viewModelDefinition);
        return Unit.INSTANCE;
    }
}
