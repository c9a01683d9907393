/*
 * Fetches the list of invited contacts from UserEndPoint as InviteContactResponse items; no
 * request body is sent.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.InviteContactResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GetInvitationListService extends PhonepayProtectedService<Void, List<InviteContactResponse>> {

    private Retrofit retrofit;

    public GetInvitationListService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<List<InviteContactResponse>> getRetrofitCall(Void requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // This service forwards extraUrlSegments, handing the whole map to getInviteList along
        // with the headers; customBaseUrls and requestBody are ignored.
        return retrofit.create(UserEndPoint.class).getInviteList(headers, extraUrlSegments);
    }
}
