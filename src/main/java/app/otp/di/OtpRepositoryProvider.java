/*
 * Creates an OtpRepositoryImpl for the container, giving it the remote data source and the
 * validation saver; each call resolves fresh instances of both, since their definitions are
 * Factory kinds.
 */
package app.otp.di;

import app.login.datasource.OtpRemoteDataSource;
import app.otp.repository.OtpRepository;
import app.otp.repository.OtpRepositoryImpl;
import app.validation.store.ValidationSaver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class OtpRepositoryProvider extends Lambda<OtpRepository> implements Function2<Scope, DefinitionParameters, OtpRepository> {
    public static final OtpRepositoryProvider INSTANCE = new OtpRepositoryProvider();

    public OtpRepositoryProvider() {
        super(2);
    }

    @Override
    public OtpRepository invoke(Scope scope, DefinitionParameters it) {
        // Koin passes a scope and parameters; the parameters are checked but not used, as in every
        // provider of this package.
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(it, "it");
        // Names OtpRemoteDataSource and ValidationSaver by interface class. These must stay the
        // same classes used for the definitions in OtpModuleDefinition.
        return new OtpRepositoryImpl(scope.<OtpRemoteDataSource>get(Reflection.getOrCreateKotlinClass(OtpRemoteDataSource.class), null, null),
                scope.<ValidationSaver>get(Reflection.getOrCreateKotlinClass(ValidationSaver.class), null, null));
    }
}
