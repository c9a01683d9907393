/*
 * Submits a PayRequest to the UserEndPoint paymentProcess call, with the headers map first and the
 * request as the body, and returns its PayResponse. This class writes nothing from the payment
 * result to local storage.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.pay.PayRequest;
import com.brivono.android.data.model.pay.PayResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PaymentService extends PhonepayProtectedService<PayRequest, PayResponse> {
    private Retrofit retrofit;

    public PaymentService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }


    @Override
    protected Call<PayResponse> getRetrofitCall(PayRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        UserEndPoint endPoint = retrofit.create(UserEndPoint.class);
        // The argument order must match the endpoint method's signature.
        return endPoint.paymentProcess(headers, request);
    }
}
