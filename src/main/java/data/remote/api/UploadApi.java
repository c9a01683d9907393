/*
 * Retrofit interface that posts one file as a multipart part and suspends until the
 * UploadImageResponse arrives.
 */
package data.remote.api;

import app.upload.model.UploadImageResponse;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {
    @Multipart
    @POST("/v1.0/upload")
    Object uploadFile(@Part MultipartBody.Part file, Continuation<? super UploadImageResponse> continuation);
}
