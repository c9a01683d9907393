/*
 * Sends an UpdateIdRequest to the updateId call of UserEndPoint; the response has no body, so the
 * response type argument is Void.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.UpdateIdRequest;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class EditIdService extends PhonepayProtectedService<UpdateIdRequest, Void> {

    private Retrofit retrofit;

    public EditIdService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<Void> getRetrofitCall(UpdateIdRequest requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // Only headers and body are forwarded; the URL segment map and custom base URL values are
        // ignored.
        return retrofit.create(UserEndPoint.class).updateId(headers, requestBody);
    }
}
