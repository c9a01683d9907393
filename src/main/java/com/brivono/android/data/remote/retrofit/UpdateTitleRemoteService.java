package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.UpdateTitleRequest;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Changes the user's title. The caller updates the stored UserInfo on success.
 */
public class UpdateTitleRemoteService extends PhonepayProtectedService<UpdateTitleRequest, Void> {

    private Retrofit retrofit;

    public UpdateTitleRemoteService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<Void> getRetrofitCall(UpdateTitleRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        return retrofit.create(UserEndPoint.class).updateTitle(headers, request);
    }
}
