package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.securitypin.VerifySecurityPinRequest;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class VerifySecurityPinService extends PhonepayProtectedService<VerifySecurityPinRequest, Void> {

    private Retrofit retrofit;

    public VerifySecurityPinService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<Void> getRetrofitCall(VerifySecurityPinRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        return retrofit.create(UserEndPoint.class).verifySecurityPin(headers, request);
    }
}
