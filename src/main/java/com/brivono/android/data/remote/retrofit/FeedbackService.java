/*
 * Posts general user feedback through UserEndPoint.sendFeedback and expects no response body; the
 * constructor wires Retrofit and the local storage into the base service.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.FeedbackRequest;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class FeedbackService extends PhonepayProtectedService<FeedbackRequest, Void> {

    private Retrofit retrofit;

    public FeedbackService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<Void> getRetrofitCall(FeedbackRequest requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // Headers and body are the only inputs used; a new endpoint proxy is built from retrofit
        // each time a call is requested.
        return retrofit.create(UserEndPoint.class).sendFeedback(headers, requestBody);
    }
}
