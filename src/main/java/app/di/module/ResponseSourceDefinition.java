/*
 * Builds the object handed out for ResponseSource requests in a Koin scope: a UserRepositoryImpl
 * assembled from the scope's SharedPreferences and OtpRemoteDataSource. The single INSTANCE is the
 * factory lambda that WebViewModuleDefinition attaches to the ResponseSource bean definition.
 */
package app.di.module;

import android.content.SharedPreferences;

import app.login.datasource.OtpRemoteDataSource;
import app.user.repository.UserRepositoryImpl;
import app.source.ResponseSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class ResponseSourceDefinition extends Lambda<ResponseSource> implements Function2<Scope, DefinitionParameters, ResponseSource> {
    public static final ResponseSourceDefinition INSTANCE = new ResponseSourceDefinition();

    public ResponseSourceDefinition() {
        // Arity 2 matches the two arguments, the scope receiver and the definition parameters.
        super(2);
    }

    @Override public ResponseSource invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both dependencies are looked up by class with no qualifier and no parameters, and the
        // incoming parameters are not used.
        return new UserRepositoryImpl((SharedPreferences)scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (OtpRemoteDataSource)scope.get(Reflection.getOrCreateKotlinClass(OtpRemoteDataSource.class), null, null));
    }
}
