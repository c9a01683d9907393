/*
 * Fetches a PaymentResponse from NewApiEndpoint.getPaymentModel without a request body, using the
 * inherited storage handling.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.NewApiEndpoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GetPaymentModelService extends PhonepayProtectedService<Void, PaymentResponse> {

    private Retrofit retrofit;

    public GetPaymentModelService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<PaymentResponse> getRetrofitCall(Void requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // The first two customBaseUrls values are passed positionally after the headers, so
        // callers must supply at least two; fewer throws ArrayIndexOutOfBoundsException, and
        // extraUrlSegments and requestBody are ignored.
        return retrofit.create(NewApiEndpoint.class).getPaymentModel(headers, customBaseUrls[0], customBaseUrls[1]);
    }
}
