/*
 * Fulfils ValidationApi by handing validate straight to the data source's upload. It passes the
 * same multipart part and continuation, so the upload's result or suspension comes back unchanged.
 */
package app.upload.repository;

import app.network.Result;
import app.upload.datasource.UploadImageDataSource;
import app.upload.model.UploadImageResponse;
import app.validation.ValidationApi;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

public final class UploadImageRepositoryImpl implements ValidationApi {
    public final UploadImageDataSource dataSource;

    public UploadImageRepositoryImpl(UploadImageDataSource uploadImageDataSource) {
        this.dataSource = uploadImageDataSource;
    }

    @Override
    public Object validate(MultipartBody.Part part, Continuation<? super Result<UploadImageResponse>> continuation) {
        return this.dataSource.upload(part, continuation);
    }
}
