/*
 * Asks the server to resend a verification code through the LoginEndPoint retryVerificationCode
 * call and returns its RetryVerificationResponse. Like the other PhonepayService subclasses here,
 * it sends only the request body with no headers map, and it does not override storeLocal.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.registration.RetryVerificationRequest;
import com.brivono.android.data.model.registration.RetryVerificationResponse;
import com.brivono.android.data.remote.PhonepayService;
import com.brivono.android.data.remote.retrofit.endpoint.LoginEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class RetryVerificationService extends PhonepayService<RetryVerificationRequest, RetryVerificationResponse> {

    private Retrofit retrofit;

    public RetryVerificationService(Retrofit retrofit,LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<RetryVerificationResponse> getRetrofitCall(RetryVerificationRequest requestBody, Map<String, String> headers, Map<String, String> data, String... parameters) {
        LoginEndPoint endPoint = retrofit.create(LoginEndPoint.class);
        return endPoint.retryVerificationCode(requestBody);
    }
}
