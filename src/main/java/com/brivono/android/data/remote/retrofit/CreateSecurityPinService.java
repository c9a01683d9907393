/*
 * Sends a create-security-PIN request through UserEndPoint and, when storeLocal runs with the
 * empty response, marks the locally stored user as having a password.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.securitypin.CreateSecurityPinRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.model.UserInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class CreateSecurityPinService extends PhonepayProtectedService<CreateSecurityPinRequest, Void> {

    private Retrofit retrofit;

    public CreateSecurityPinService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<Void> getRetrofitCall(CreateSecurityPinRequest createSecurityPinRequest, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // Headers and body only; extraUrlSegments and customBaseUrls are unused.
        return retrofit.create(UserEndPoint.class).createSecurityPin(headers, createSecurityPinRequest);
    }

    @Override
    protected void storeLocal(Void data) {
        // Base storing runs first, then the cached UserInfo is updated; the cast requires the
        // injected storage to be a PhonePayLocalStorage, otherwise it throws ClassCastException.
        super.storeLocal(data);
        PhonePayLocalStorage localStorage = (PhonePayLocalStorage) getLocalStorage();
        UserInfo userInfo = localStorage.loadUserInfo();
        // Load, modify, save: the flag persists only because the whole UserInfo is written back.
        userInfo.setPasswordExist(true);
        localStorage.saveUserInfo(userInfo);
    }
}
