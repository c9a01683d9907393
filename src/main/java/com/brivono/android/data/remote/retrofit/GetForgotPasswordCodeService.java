/*
 * Asks LoginEndPoint for a reset-password code; neither request nor response has a body, so both
 * type arguments are Void.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.LoginEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GetForgotPasswordCodeService extends PhonepayProtectedService<Void, Void> {

    private Retrofit retrofit;

    public GetForgotPasswordCodeService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<Void> getRetrofitCall(Void requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // Only headers are forwarded; the requestBody, URL segment map and custom base URL values
        // are all ignored.
        return retrofit.create(LoginEndPoint.class).getResetPasswordCode(headers);
    }
}
