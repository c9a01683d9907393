/*
 * Suspend contract that uploads one multipart part for validation and returns a Result of
 * UploadImageResponse.
 */
package app.validation;

import app.network.Result;
import app.upload.model.UploadImageResponse;

import okhttp3.MultipartBody;
import kotlin.coroutines.Continuation;

public interface ValidationApi {

    Object validate(MultipartBody.Part body, Continuation<? super Result<UploadImageResponse>> continuation);
}
