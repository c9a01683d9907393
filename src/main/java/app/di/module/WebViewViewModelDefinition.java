/*
 * Factory lambda that creates BaseWebViewViewModel for WebViewModuleDefinition, taking its four
 * constructor dependencies from the Koin scope that resolves it. ResponseSource comes from the
 * same module as a UserRepositoryImpl. ValidationApi, UserRepository and ConfigRepository must be
 * declared in some other loaded module, or the lookup fails when the view model is requested.
 */
package app.di.module;

import app.splash.repository.ConfigRepository;
import app.validation.ValidationApi;
import app.user.repository.UserRepository;
import app.source.ResponseSource;
import app.webapp.client.BaseWebViewViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class WebViewViewModelDefinition extends Lambda<BaseWebViewViewModel> implements Function2<Scope, DefinitionParameters, BaseWebViewViewModel> {
    public static final WebViewViewModelDefinition INSTANCE = new WebViewViewModelDefinition();

    public WebViewViewModelDefinition() {
        super(2);
    }

    @Override public BaseWebViewViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments are resolved in constructor order, each by class with no qualifier, and the
        // definition parameters are ignored.
        return new BaseWebViewViewModel(
            (ResponseSource)scope.get(Reflection.getOrCreateKotlinClass(ResponseSource.class), null, null),
            (ValidationApi)scope.get(Reflection.getOrCreateKotlinClass(ValidationApi.class), null, null),
            (UserRepository)scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null),
            (ConfigRepository)scope.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null));
    }
}
