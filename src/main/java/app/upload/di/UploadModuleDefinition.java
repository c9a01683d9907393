/*
 * Fills a Koin module with three definitions that form one dependency chain. ValidationApi comes
 * from UploadRepositoryFactory and needs UploadImageDataSource. UploadImageDataSource comes from
 * UploadDataSourceFactory and needs UploadApi. UploadApi comes from UploadApiFactory and needs
 * Retrofit in the scope. Koin resolves each dependency only when an instance is requested, so the
 * declaration order here does not have to follow the chain.
 */
package app.upload.di;

import data.remote.api.UploadApi;
import app.upload.datasource.UploadImageDataSource;
import app.validation.ValidationApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class UploadModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final UploadModuleDefinition INSTANCE = new UploadModuleDefinition();

    public UploadModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        UploadDataSourceFactory dataSourceFactory = UploadDataSourceFactory.INSTANCE;
        Kind factoryKind = Kind.Factory;
        // Each definition is keyed by the Kotlin class it is requested by; the factory set next
        // supplies the instance.
        BeanDefinition dataSourceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UploadImageDataSource.class));
        dataSourceDefinition.setDefinition(dataSourceFactory);
        // Factory kind builds a new data source on every request.
        dataSourceDefinition.setKind(factoryKind);
        module.declareDefinition(dataSourceDefinition, new Options(false, false));
        UploadRepositoryFactory repositoryFactory = UploadRepositoryFactory.INSTANCE;
        // Keyed by ValidationApi, so anything asking for ValidationApi gets an
        // UploadImageRepositoryImpl.
        BeanDefinition repositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ValidationApi.class));
        repositoryDefinition.setDefinition(repositoryFactory);
        repositoryDefinition.setKind(factoryKind);
        module.declareDefinition(repositoryDefinition, new Options(false, false));
        UploadApiFactory apiFactory = UploadApiFactory.INSTANCE;
        // Single kind makes Koin create the Retrofit-backed UploadApi once and reuse it.
        Kind singleKind = Kind.Single;
        BeanDefinition apiDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UploadApi.class));
        apiDefinition.setDefinition(apiFactory);
        apiDefinition.setKind(singleKind);
        module.declareDefinition(apiDefinition, new Options(false, false));
        return Unit.INSTANCE;
    }
}
