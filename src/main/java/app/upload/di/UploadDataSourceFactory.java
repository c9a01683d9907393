/*
 * Koin definition lambda for UploadImageDataSource. It resolves UploadApi from the scope and wraps
 * it in UploadImageDataSourceImpl. The definition is registered as a factory, so each request
 * builds a new data source, while the UploadApi inside comes from a single definition.
 */
package app.upload.di;

import data.remote.api.UploadApi;
import app.upload.datasource.UploadImageDataSource;
import app.upload.datasource.UploadImageDataSourceImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class UploadDataSourceFactory extends Lambda<UploadImageDataSource> implements Function2<Scope, DefinitionParameters, UploadImageDataSource> {
    public static final UploadDataSourceFactory INSTANCE = new UploadDataSourceFactory();

    public UploadDataSourceFactory() {
        super(2);
    }

    @Override
    public final UploadImageDataSource invoke(Scope scope, DefinitionParameters parameters) {
        // Null qualifier and null parameters select the unnamed UploadApi definition.
        return new UploadImageDataSourceImpl((UploadApi) scope.get(Reflection.getOrCreateKotlinClass(UploadApi.class), null, null));
    }
}
