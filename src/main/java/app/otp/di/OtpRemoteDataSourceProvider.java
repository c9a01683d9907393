/*
 * Creates the remote data source for the container by wiring OtpRemoteDataSourceImpl to the
 * PhoneLoginApi singleton and to a TokenApi instance, both looked up in the calling scope.
 */
package app.otp.di;

import data.remote.api.PhoneLoginApi;
import data.remote.api.TokenApi;
import app.login.datasource.OtpRemoteDataSource;
import app.login.datasource.OtpRemoteDataSourceImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class OtpRemoteDataSourceProvider extends Lambda<OtpRemoteDataSource> implements Function2<Scope, DefinitionParameters, OtpRemoteDataSource> {
    public static final OtpRemoteDataSourceProvider INSTANCE = new OtpRemoteDataSourceProvider();

    public OtpRemoteDataSourceProvider() {
        super(2);
    }

    @Override
    public OtpRemoteDataSource invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(it, "it");
        // Runs anew on every lookup because the definition is a Factory; TokenApi has no
        // definition in OtpModuleDefinition, so another loaded module must provide it.
        return new OtpRemoteDataSourceImpl(scope.<PhoneLoginApi>get(Reflection.getOrCreateKotlinClass(PhoneLoginApi.class), null, null),
                scope.<TokenApi>get(Reflection.getOrCreateKotlinClass(TokenApi.class), null, null));
    }
}
