/*
 * Koin definition lambda for ValidationApi. It resolves UploadImageDataSource from the scope and
 * returns an UploadImageRepositoryImpl around it. As a factory definition, each request yields a
 * new repository and, through the data source factory, a new data source too.
 */
package app.upload.di;

import app.upload.datasource.UploadImageDataSource;
import app.upload.repository.UploadImageRepositoryImpl;
import app.validation.ValidationApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class UploadRepositoryFactory extends Lambda<ValidationApi> implements Function2<Scope, DefinitionParameters, ValidationApi> {
    public static final UploadRepositoryFactory INSTANCE = new UploadRepositoryFactory();

    public UploadRepositoryFactory() {
        super(2);
    }

    @Override
    public final ValidationApi invoke(Scope scope, DefinitionParameters parameters) {
        // Resolving here triggers UploadDataSourceFactory, which in turn resolves UploadApi.
        return new UploadImageRepositoryImpl((UploadImageDataSource) scope.get(Reflection.getOrCreateKotlinClass(UploadImageDataSource.class), null, null));
    }
}
