/*
 * Submits a registration title through the LoginEndPoint registerTitle call, passing the headers
 * map and the request body. On storeLocal it saves the registration step the server returns.
 * Although it targets LoginEndPoint, it extends PhonepayProtectedService and so sends headers,
 * unlike the PhonepayService subclasses.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.registration.RegisterTitleRequest;
import com.brivono.android.data.model.registration.RegisterTitleResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.LoginEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class RegisterTitleService extends PhonepayProtectedService<RegisterTitleRequest,RegisterTitleResponse> {
    private Retrofit retrofit;

    public RegisterTitleService(Retrofit retrofit,LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<RegisterTitleResponse> getRetrofitCall(RegisterTitleRequest requestBody, Map<String, String> headers, Map<String, String> data, String... parameters) {
        LoginEndPoint endPoint = retrofit.create(LoginEndPoint.class);
        return endPoint.registerTitle(headers,requestBody);
    }

    @Override
    protected void storeLocal(RegisterTitleResponse input) {
        // If no local storage was supplied, storeLocal throws IllegalArgumentException, so the
        // returned registration step is never silently lost.
        if(getLocalStorage()!=null) {
            getLocalStorage().saveRegistrationStep(input.getRegistrationStep());

        }
        else{
            throw new IllegalArgumentException("LocalStorage is null. Unable to save registration step locally");
        }
    }
}
