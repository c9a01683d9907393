/*
 * Builds the OTP view model from three repositories pulled from the scope: OtpRepository from this
 * module, and ConfigRepository and UserRepository, which OtpModuleDefinition does not declare and
 * so must come from other loaded modules.
 */
package app.otp.di;

import app.otp.repository.OtpRepository;
import app.login.otp.OtpViewModel;
import app.splash.repository.ConfigRepository;
import app.user.repository.UserRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Produces OtpViewModel. The matching definition is also passed to setIsViewModel in
 * OtpModuleDefinition.
 */
public final class OtpViewModelProvider extends Lambda<OtpViewModel> implements Function2<Scope, DefinitionParameters, OtpViewModel> {
    public static final OtpViewModelProvider INSTANCE = new OtpViewModelProvider();

    public OtpViewModelProvider() {
        super(2);
    }

    @Override
    public OtpViewModel invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call builds a new OtpRepository, and through it a new data source and saver,
        // because those definitions are Factory kinds.
        return new OtpViewModel(scope.<OtpRepository>get(Reflection.getOrCreateKotlinClass(OtpRepository.class), null, null),
                scope.<ConfigRepository>get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null),
                scope.<UserRepository>get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }
}
