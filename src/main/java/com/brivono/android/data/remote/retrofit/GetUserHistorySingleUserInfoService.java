/*
 * Fetches a UserHistorySingleUserInfoResponse from UserEndPoint with no request body.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.UserHistorySingleUserInfoResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GetUserHistorySingleUserInfoService extends PhonepayProtectedService<Void, UserHistorySingleUserInfoResponse> {

    private Retrofit retrofit;

    public GetUserHistorySingleUserInfoService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<UserHistorySingleUserInfoResponse> getRetrofitCall(Void requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // The first customBaseUrls value is passed after the headers, so at least one value must
        // be given; an empty array throws ArrayIndexOutOfBoundsException, and extraUrlSegments is
        // unused.
        return retrofit.create(UserEndPoint.class).getUserHistorySingleUserInfoService(headers, customBaseUrls[0]);
    }
}
