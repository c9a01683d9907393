/*
 * Builds the PhoneLoginApi instance for the Koin container: invoke pulls the shared Retrofit
 * object from the scope and asks it for an implementation of the interface, which
 * OtpRemoteDataSourceProvider later receives.
 */
package app.otp.di;

import data.remote.api.PhoneLoginApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class OtpApiProvider extends Lambda<PhoneLoginApi> implements Function2<Scope, DefinitionParameters, PhoneLoginApi> {
    public static final OtpApiProvider INSTANCE = new OtpApiProvider();

    public OtpApiProvider() {
        // Arity 2 matches Function2, which takes the scope and the definition parameters.
        super(2);
    }

    @Override
    public PhoneLoginApi invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(it, "it");
        // Retrofit must be registered by another loaded module, or this lookup fails when the API
        // is first requested.
        Retrofit retrofit = scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        Intrinsics.checkExpressionValueIsNotNull(retrofit, "retrofit");
        // Retrofit generates the PhoneLoginApi implementation from the interface. The Kind.Single
        // given in OtpModuleDefinition keeps this to one instance.
        PhoneLoginApi api = retrofit.create(PhoneLoginApi.class);
        Intrinsics.checkExpressionValueIsNotNull(api, "retrofit.create(OtpApi::class.java)");
        return api;
    }
}
