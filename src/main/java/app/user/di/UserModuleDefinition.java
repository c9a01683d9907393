/*
 * Module body that Koin runs against a Module to register three definitions: the remote source,
 * the repository and ProfileApi. Each one is a BeanDefinition keyed by its Kotlin class. It gets
 * one of the shared factory lambdas and a kind, then is declared with Options(false, false).
 * Instances are resolved in a chain when they are requested: UserRepository pulls
 * UserRemoteSource, which pulls ProfileApi, which pulls Retrofit from outside this module.
 */
package app.user.di;

import data.remote.api.ProfileApi;
import app.user.repository.UserRepository;
import app.user.remote.UserRemoteSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;

public final class UserModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final UserModuleDefinition INSTANCE = new UserModuleDefinition();

    public UserModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // UserRemoteSource and UserRepository get the Factory kind.
        RemoteDataSourceFactory remoteDataSourceFactory = RemoteDataSourceFactory.INSTANCE;
        Kind factoryKind = Kind.Factory;
        BeanDefinition remoteSourceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UserRemoteSource.class));
        remoteSourceDefinition.setDefinition(remoteDataSourceFactory);
        remoteSourceDefinition.setKind(factoryKind);
        // The three declarations run in a fixed order: remote source, then repository, then API.
        module.declareDefinition(remoteSourceDefinition, new Options(false, false));
        UserRepositoryFactory userRepositoryFactory = UserRepositoryFactory.INSTANCE;
        BeanDefinition repositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UserRepository.class));
        repositoryDefinition.setDefinition(userRepositoryFactory);
        repositoryDefinition.setKind(factoryKind);
        module.declareDefinition(repositoryDefinition, new Options(false, false));
        UserApiFactory userApiFactory = UserApiFactory.INSTANCE;
        // ProfileApi alone uses the Single kind.
        Kind singleKind = Kind.Single;
        // Declaring ProfileApi after the definitions that need it works because Koin resolves a
        // dependency only when an instance is requested, not when it is declared.
        BeanDefinition apiDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ProfileApi.class));
        apiDefinition.setDefinition(userApiFactory);
        apiDefinition.setKind(singleKind);
        module.declareDefinition(apiDefinition, new Options(false, false));
        // Always returns Unit.INSTANCE after the three definitions are added.
        return Unit.INSTANCE;
    }
}
