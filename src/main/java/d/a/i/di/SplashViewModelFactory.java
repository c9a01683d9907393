/*
 * Koin factory that builds a SplashViewModel from a ConfigRepository and a UserRepository, both
 * resolved from the calling scope.
 */
package d.a.i.di;

import app.splash.repository.ConfigRepository;
import app.splash.presentation.SplashViewModel;
import app.user.repository.UserRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SplashViewModelFactory extends Lambda<SplashViewModel> implements Function2<Scope, DefinitionParameters, SplashViewModel> {
    public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();

    public SplashViewModelFactory() {
        super(2);
    }

    @Override
    public final SplashViewModel invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // ConfigRepository is a Factory definition, so each SplashViewModel gets its own
        // repository, fetcher and storage; UserRepository is not declared in
        // ConfigModuleDefinition and must come from another loaded module.
        return new SplashViewModel((ConfigRepository) scope.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }
}
