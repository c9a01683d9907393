/*
 * Fetches a direct-payment receipt as a PayResponse from NewApiEndpoint; there is no request body,
 * hence the Void request type.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.pay.PayResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.NewApiEndpoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GetDirectPaymentReceiptService extends PhonepayProtectedService<Void, PayResponse> {

    private Retrofit retrofit;

    public GetDirectPaymentReceiptService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<PayResponse> getRetrofitCall(Void requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // Only headers and the first customBaseUrls value are used, so at least one value is
        // required; the requestBody parameter is ignored.
        return retrofit.create(NewApiEndpoint.class).getDirectPaymentReceipt(headers, customBaseUrls[0]);
    }
}
