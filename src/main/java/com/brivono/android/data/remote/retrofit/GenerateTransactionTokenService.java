/*
 * Requests a transaction token from UserEndPoint, sending a GetTransactionTokenRequest and
 * receiving a GetTransactionTokenResponse.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.pay.GetTransactionTokenRequest;
import com.brivono.android.data.model.pay.GetTransactionTokenResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GenerateTransactionTokenService extends PhonepayProtectedService<GetTransactionTokenRequest, GetTransactionTokenResponse> {

    private Retrofit retrofit;

    public GenerateTransactionTokenService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<GetTransactionTokenResponse> getRetrofitCall(GetTransactionTokenRequest requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // Besides headers and body, the first two customBaseUrls values are passed positionally to
        // generateTransactionToken; fewer than two values throws ArrayIndexOutOfBoundsException,
        // and extraUrlSegments is ignored.
        return retrofit.create(UserEndPoint.class).generateTransactionToken(headers, requestBody, customBaseUrls[0], customBaseUrls[1]);
    }
}
