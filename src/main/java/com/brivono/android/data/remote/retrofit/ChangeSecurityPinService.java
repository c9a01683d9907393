/*
 * Sends a change-security-PIN request through the UserEndPoint Retrofit interface; everything
 * beyond building the call is inherited from PhonepayProtectedService.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.securitypin.ChangeSecurityPinRequest;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ChangeSecurityPinService extends PhonepayProtectedService<ChangeSecurityPinRequest, Void> {

    private Retrofit retrofit;

    public ChangeSecurityPinService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<Void> getRetrofitCall(ChangeSecurityPinRequest changeSecurityPinRequest, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // Only the headers and request body reach the endpoint; extraUrlSegments and
        // customBaseUrls are ignored, and a new endpoint proxy is created from retrofit on every
        // call.
        return retrofit.create(UserEndPoint.class).changeSecurityPin(headers, changeSecurityPinRequest);
    }
}
