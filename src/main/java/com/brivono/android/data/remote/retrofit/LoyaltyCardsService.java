/*
 * Requests the loyalty cards list through the UserEndPoint getLayoltyCardsList call and returns it
 * as a ListResponse of LoyaltyCardsResponse. Only the headers map is sent: the Void request, data
 * map and parameters are ignored, and storeLocal is not overridden.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.layoltycards.LoyaltyCardsResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.model.ListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class LoyaltyCardsService extends PhonepayProtectedService<Void, ListResponse<LoyaltyCardsResponse>> {
    private Retrofit retrofit;

    public LoyaltyCardsService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<ListResponse<LoyaltyCardsResponse>> getRetrofitCall(Void request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        // retrofit.create builds a fresh endpoint proxy on each call rather than keeping one in a
        // field.
        UserEndPoint endPoint = retrofit.create(UserEndPoint.class);
        return endPoint.getLayoltyCardsList(headers);

    }
}
