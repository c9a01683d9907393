/*
 * Sends invitations through the UserEndPoint invitePeople call and expects a list of
 * InviteContactResponse back. storeLocal is not overridden here, so any local handling of the
 * result comes from PhonepayProtectedService.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.InviteContactRequest;
import com.brivono.android.data.model.user.InviteContactResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class InvitePeopleService extends PhonepayProtectedService<InviteContactRequest, List<InviteContactResponse>> {
    private Retrofit retrofit;


    public InvitePeopleService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }


    @Override
    protected Call<List<InviteContactResponse>> getRetrofitCall(InviteContactRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        UserEndPoint endPoint = retrofit.create(UserEndPoint.class);
        // Only the invited phone numbers are read from the request, so a null request throws
        // NullPointerException here.
        return endPoint.invitePeople(request.getInvitedPhoneNumbers(), headers);
    }
}
