/*
 * Supplies ValidationSaver as a PrefsValidationSaver backed by a SharedPreferences instance from
 * the scope; OtpRepositoryImpl receives it and uses it in saveVerification.
 */
package app.otp.di;

import android.content.SharedPreferences;

import app.validation.store.PrefsValidationSaver;
import app.validation.store.ValidationSaver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ValidationSaverProvider extends Lambda<ValidationSaver> implements Function2<Scope, DefinitionParameters, ValidationSaver> {
    public static final ValidationSaverProvider INSTANCE = new ValidationSaverProvider();

    public ValidationSaverProvider() {
        super(2);
    }

    @Override
    public ValidationSaver invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(it, "it");
        // SharedPreferences is not declared in OtpModuleDefinition, so another loaded module must
        // register it before the repository is first requested.
        return new PrefsValidationSaver(scope.<SharedPreferences>get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
