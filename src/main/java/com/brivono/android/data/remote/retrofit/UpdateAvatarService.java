/*
 * Uploads a new avatar through the UserEndPoint updateAvatar call, passing the headers map and the
 * UpdateAvatarRequest, and returns the UpdateAvatarResponse. storeLocal is not overridden, so
 * nothing from the response is written locally, and the data map and parameters are unused.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.UpdateAvatarRequest;
import com.brivono.android.data.model.user.UpdateAvatarResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class UpdateAvatarService extends PhonepayProtectedService<UpdateAvatarRequest, UpdateAvatarResponse> {
    private Retrofit retrofit;

    public UpdateAvatarService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<UpdateAvatarResponse> getRetrofitCall(UpdateAvatarRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        UserEndPoint endPoint = retrofit.create(UserEndPoint.class);
        return endPoint.updateAvatar(headers, request);
    }
}
