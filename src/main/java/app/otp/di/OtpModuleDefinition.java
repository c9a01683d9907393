/*
 * Fills a Koin module with the OTP login graph: the data source, repository, Retrofit API,
 * validation saver and view model, each bound to its interface or class and to one provider
 * object. The providers only run when an instance is requested, so a definition may depend on one
 * declared later, as the data source needs the API declared after it. Every kind here is Factory,
 * giving a new instance per lookup, except the API, which is Single.
 */
package app.otp.di;

import data.remote.api.PhoneLoginApi;
import app.core.util.AppUtilKt;
import app.login.datasource.OtpRemoteDataSource;
import app.otp.repository.OtpRepository;
import app.login.otp.OtpViewModel;
import app.validation.store.ValidationSaver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class OtpModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final OtpModuleDefinition INSTANCE = new OtpModuleDefinition();

    public OtpModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "module");
        // The class passed here is the lookup key, so providers must ask for OtpRemoteDataSource,
        // not its implementation, to reach this definition.
        BeanDefinition<OtpRemoteDataSource> remoteDataSourceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OtpRemoteDataSource.class));
        remoteDataSourceDefinition.setDefinition(OtpRemoteDataSourceProvider.INSTANCE);
        remoteDataSourceDefinition.setKind(Kind.Factory);
        module.declareDefinition(remoteDataSourceDefinition, new Options(false, false));
        BeanDefinition<OtpRepository> repositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OtpRepository.class));
        repositoryDefinition.setDefinition(OtpRepositoryProvider.INSTANCE);
        repositoryDefinition.setKind(Kind.Factory);
        module.declareDefinition(repositoryDefinition, new Options(false, false));
        BeanDefinition<PhoneLoginApi> apiDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PhoneLoginApi.class));
        apiDefinition.setDefinition(OtpApiProvider.INSTANCE);
        // Single, so the Retrofit-generated API is created once and reused by every data source
        // the factory above builds.
        apiDefinition.setKind(Kind.Single);
        module.declareDefinition(apiDefinition, new Options(false, false));
        BeanDefinition<ValidationSaver> localDataSourceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ValidationSaver.class));
        localDataSourceDefinition.setDefinition(ValidationSaverProvider.INSTANCE);
        localDataSourceDefinition.setKind(Kind.Factory);
        module.declareDefinition(localDataSourceDefinition, new Options(false, false));
        BeanDefinition<OtpViewModel> viewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OtpViewModel.class));
        viewModelDefinition.setDefinition(OtpViewModelProvider.INSTANCE);
        viewModelDefinition.setKind(Kind.Factory);
        module.declareDefinition(viewModelDefinition, new Options(false, false));
        // Only the view model definition is passed to setIsViewModel, and only after it has been
        // declared.
        AppUtilKt.setIsViewModel(viewModelDefinition);
        return Unit.INSTANCE;
    }
}
