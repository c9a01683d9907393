/*
 * Uploads one multipart part in a Kotlin suspend-function signature, giving a Result of
 * UploadImageResponse through the continuation.
 */
package app.upload.datasource;

import app.network.Result;
import app.upload.model.UploadImageResponse;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

public interface UploadImageDataSource {
    Object upload(MultipartBody.Part part, Continuation<? super Result<UploadImageResponse>> continuation);
}
