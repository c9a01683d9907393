package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.VerifyUpdatePhoneRequest;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Confirms a changed phone number with its code; the phone number id is the first extra segment.
 */
public class VerifyUpdatePhoneService extends PhonepayProtectedService<VerifyUpdatePhoneRequest, Void> {

    private Retrofit retrofit;

    public VerifyUpdatePhoneService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<Void> getRetrofitCall(VerifyUpdatePhoneRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        return retrofit.create(UserEndPoint.class).verifyUpdatePhoneNumber(headers, parameters[0], request);
    }
}
