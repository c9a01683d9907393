/*
 * Resets the password through the LoginEndPoint resetPassword call, passing the request body first
 * and the headers map second. The Void response carries no data and storeLocal is not overridden,
 * so this class writes nothing to local storage.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.securitypin.ResetPasswordRequest;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.LoginEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ResetPasswordService extends PhonepayProtectedService<ResetPasswordRequest, Void> {

    private Retrofit retrofit;

    public ResetPasswordService(Retrofit retrofit,LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<Void> getRetrofitCall(ResetPasswordRequest requestBody, Map<String, String> headers, Map<String, String> data, String... parameters) {

        LoginEndPoint endPoint = retrofit.create(LoginEndPoint.class);

        return endPoint.resetPassword(requestBody,headers);
    }
}
