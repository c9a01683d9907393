/*
 * Koin module body that registers two factory definitions: BaseWebViewViewModel, built by
 * WebViewViewModelDefinition, and ResponseSource, built by ResponseSourceDefinition as a
 * UserRepositoryImpl. Each bean definition is created for a class, given its creating lambda and
 * the Factory kind, then declared on the module. The lambdas run only when an instance is
 * requested, so the view model may be declared before the ResponseSource it needs.
 */
package app.di.module;

import app.core.util.AppUtilKt;
import app.source.ResponseSource;
import app.webapp.client.BaseWebViewViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;

// Registers the definitions of this module and how they are created
public final class WebViewModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    
    public static final WebViewModuleDefinition INSTANCE = new WebViewModuleDefinition();

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$receiver");
        
        WebViewViewModelDefinition repositoryDefinition = WebViewViewModelDefinition.INSTANCE; // Start of viewModels
        // The same kind is used for both definitions, so each request for either type builds a new
        // object.
        Kind kind = Kind.Factory;
        BeanDefinition viewModelDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(BaseWebViewViewModel.class));
        viewModelDefinition.setDefinition(repositoryDefinition);
        viewModelDefinition.setKind(kind);
        // Options(false, false) means the bean is not created when Koin starts and may not
        // override an existing definition for the same type.
        module.declareDefinition(viewModelDefinition, new Options(false, false));
        AppUtilKt.setIsViewModel(viewModelDefinition); // End of viewModels
        
        ResponseSourceDefinition preferencesDefinition = ResponseSourceDefinition.INSTANCE; // Start of Repository and DataSources
        BeanDefinition sourceDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ResponseSource.class));
        sourceDefinition.setDefinition(preferencesDefinition);
        sourceDefinition.setKind(kind);
        module.declareDefinition(sourceDefinition, new Options(false, false)); // End of Repository and DataSources
    
        return Unit.INSTANCE;
    }

    public WebViewModuleDefinition() {
        super(1);
    }
}
