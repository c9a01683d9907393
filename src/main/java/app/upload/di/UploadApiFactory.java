/*
 * Koin definition lambda that builds the UploadApi. It takes the Retrofit instance from the
 * resolving scope and asks it to create an implementation of the interface.
 */
package app.upload.di;

import data.remote.api.UploadApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class UploadApiFactory extends Lambda<UploadApi> implements Function2<Scope, DefinitionParameters, UploadApi> {
    public static final UploadApiFactory INSTANCE = new UploadApiFactory();

    public UploadApiFactory() {
        // 2 is the lambda's arity: scope and parameters.
        super(2);
    }

    @Override
    public final UploadApi invoke(Scope scope, DefinitionParameters parameters) {
        // Retrofit must be resolvable in the scope, or scope.get fails. The definition parameters
        // are ignored.
        return (UploadApi) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(UploadApi.class);
    }
}
