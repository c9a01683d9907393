/*
 * Koin definition lambda that asks the scope for a Retrofit instance and turns it into a
 * ProfileApi service. ProfileApi therefore depends on a Retrofit definition, which this module
 * does not declare.
 */
package app.user.di;

import data.remote.api.ProfileApi;

import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class UserApiFactory extends Lambda<ProfileApi> implements Function2<Scope, DefinitionParameters, ProfileApi> {
    public static final UserApiFactory INSTANCE = new UserApiFactory();

    public UserApiFactory() {
        super(2);
    }

    @Override
    public ProfileApi invoke(Scope scope, DefinitionParameters parameters) {
        // A null argument throws here. The definition parameters are not read after the check.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Builds the ProfileApi service from the scope's Retrofit instance. UserModuleDefinition registers
        // this with the Single kind.
        return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(ProfileApi.class);

    }
}
