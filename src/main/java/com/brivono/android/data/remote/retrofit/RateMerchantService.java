/*
 * Sends a merchant rating to the UserEndPoint rateMerchant call and returns its
 * RateMerchantResponse. The request goes first and the headers map second, the reverse of
 * PaymentService's order, so arguments must follow each endpoint method's own signature.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.RateMerchantRequest;
import com.brivono.android.data.model.user.RateMerchantResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class RateMerchantService extends PhonepayProtectedService<RateMerchantRequest, RateMerchantResponse> {
    private Retrofit retrofit;


    public RateMerchantService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }


    @Override
    protected Call<RateMerchantResponse> getRetrofitCall(RateMerchantRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        UserEndPoint endPoint = retrofit.create(UserEndPoint.class);
        return endPoint.rateMerchant(request, headers);
    }
}
