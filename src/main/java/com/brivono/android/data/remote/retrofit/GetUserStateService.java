/*
 * Fetches the user's state through the UserEndPoint getUserState call, sending only the headers
 * map. When storeLocal runs with the result, it writes the balance and the payment history message
 * count into local storage.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.GetUserStateResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GetUserStateService extends PhonepayProtectedService<Void, GetUserStateResponse> {
    private Retrofit retrofit;

    public GetUserStateService(Retrofit retrofit,LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<GetUserStateResponse> getRetrofitCall(Void request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        UserEndPoint endPoint = retrofit.create(UserEndPoint.class);
        return endPoint.getUserState(headers);
    }


    @Override
    protected void storeLocal(GetUserStateResponse result) {
        // The next line casts to PhonePayLocalStorage, so the constructor must be given that type.
        // Otherwise a ClassCastException is thrown after the balance has already been saved.
        getLocalStorage().saveBalance(result.getBalance());
        ((PhonePayLocalStorage)getLocalStorage()).saveUserPaymentHistoryMessagesCount(result.getMessageCount());
    }
}
