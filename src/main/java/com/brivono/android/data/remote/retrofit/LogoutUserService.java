/*
 * Signs the user out through the UserEndPoint signOut call, which receives only the headers map.
 * The EmptyRequest, data map and parameters are not used, and the Void result means no response
 * body is expected.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.model.EmptyRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class LogoutUserService extends PhonepayProtectedService<EmptyRequest, Void> {
    private Retrofit retrofit;

    public LogoutUserService(Retrofit retrofit,LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<Void> getRetrofitCall(EmptyRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        UserEndPoint endPoint = retrofit.create(UserEndPoint.class);
        // A new endpoint proxy is created on every call.
        return endPoint.signOut(headers);
    }
}
