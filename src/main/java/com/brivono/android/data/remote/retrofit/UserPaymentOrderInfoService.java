package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.model.ListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Fetches the payment models of the user's own QR codes.
 */
public class UserPaymentOrderInfoService extends PhonepayProtectedService<Void, ListResponse<PaymentResponse>> {

    private Retrofit retrofit;

    public UserPaymentOrderInfoService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<ListResponse<PaymentResponse>> getRetrofitCall(Void request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        return retrofit.create(UserEndPoint.class).getUserPaymentOrderInfo(headers);
    }
}
