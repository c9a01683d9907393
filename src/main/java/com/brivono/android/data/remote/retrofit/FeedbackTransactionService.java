/*
 * Posts feedback about a transaction through UserEndPoint.sendFeedbackTransaction and expects no
 * response body.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.FeedbackTransactionRequest;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class FeedbackTransactionService extends PhonepayProtectedService<FeedbackTransactionRequest, Void> {

    private Retrofit retrofit;

    public FeedbackTransactionService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<Void> getRetrofitCall(FeedbackTransactionRequest requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // customBaseUrls must hold at least one value, and its first element becomes the third
        // endpoint argument; an empty array throws ArrayIndexOutOfBoundsException, while further
        // elements and extraUrlSegments are ignored.
        return retrofit.create(UserEndPoint.class).sendFeedbackTransaction(headers, requestBody, customBaseUrls[0]);
    }
}
