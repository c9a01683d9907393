/*
 * Uploads one multipart file part through UploadApi, wrapping the call in safeCallResult so
 * callers receive a Result of UploadImageResponse.
 */
package app.upload.datasource

import app.core.util.safeApiCall as safeCallResult
import app.network.Result
import app.upload.model.UploadImageResponse
import data.remote.api.UploadApi
import okhttp3.MultipartBody

class UploadImageDataSourceImpl(
    private val uploadApi: UploadApi
) : UploadImageDataSource {

        override suspend fun upload(part: MultipartBody.Part): Result<UploadImageResponse> =
            safeCallResult {
                uploadApi.uploadFile(part)
            }

}
