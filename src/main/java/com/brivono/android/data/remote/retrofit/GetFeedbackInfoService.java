/*
 * Fetches FeedbackDetails from UserEndPoint with no request body and no local persistence of the
 * result.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.FeedbackDetails;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GetFeedbackInfoService extends PhonepayProtectedService<Void, FeedbackDetails> {

    private Retrofit retrofit;

    public GetFeedbackInfoService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<FeedbackDetails> getRetrofitCall(Void requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // The first customBaseUrls value is passed with the headers and is required; an empty
        // array throws ArrayIndexOutOfBoundsException.
        return retrofit.create(UserEndPoint.class).getFeedbackInfo(headers, customBaseUrls[0]);
    }

    /**
     * This empty override replaces the base storeLocal entirely, so this service never writes the
     * details locally.
     */
    @Override
    protected void storeLocal(FeedbackDetails data) {
    }
}
