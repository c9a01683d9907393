package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.UploadAvatarResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Uploads the file set by setFileToUpload as multipart part "file"; the image type (e.g.
 * "IDENTITY") is the first extra segment. The returned image id is linked by UpdateAvatarService.
 */
public class UploadAvatarService extends PhonepayProtectedService<Void, UploadAvatarResponse> {

    private Retrofit retrofit;

    private File fileToUpload;

    public UploadAvatarService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    public void setFileToUpload(File fileToUpload) {
        this.fileToUpload = fileToUpload;
    }

    @Override
    protected Call<UploadAvatarResponse> getRetrofitCall(Void request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileToUpload.getName(),
                RequestBody.create(MediaType.parse("image/*"), fileToUpload));
        return retrofit.create(UserEndPoint.class).uploadImage(headers, parameters[0], part);
    }
}
