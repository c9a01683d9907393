/*
 * Removes the security PIN through the UserEndPoint removeSecurityPin call, sending the headers
 * and the request. On storeLocal it marks the stored UserInfo as having no password. The response
 * is Void, so the local update depends only on storeLocal being invoked, not on any returned data.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.securitypin.RemoveSecurityPinRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.model.UserInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class RemoveSecurityPinService extends PhonepayProtectedService<RemoveSecurityPinRequest, Void> {
    private Retrofit retrofit;

    public RemoveSecurityPinService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<Void> getRetrofitCall(RemoveSecurityPinRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {

        UserEndPoint endPoint = retrofit.create(UserEndPoint.class);
        return endPoint.removeSecurityPin(headers,request);
    }

    @Override
    protected void storeLocal(Void input) {
        // The cast comes before the null check. A null storage casts without error and reaches the
        // IllegalArgumentException branch, while storage of any other type throws
        // ClassCastException.
        PhonePayLocalStorage localStorage = (PhonePayLocalStorage) getLocalStorage();
        if(localStorage!=null) {

            UserInfo userInfo = localStorage.loadUserInfo();
            // Only the password-exists flag changes; the rest of the loaded UserInfo is saved back
            // as it was.
            userInfo.setPasswordExist(false);
            localStorage.saveUserInfo(userInfo);
        }
        else{
            throw new IllegalArgumentException("LocalStorage is null");
        }
    }
}
