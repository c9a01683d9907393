/*
 * Registers a phone number through the LoginEndPoint registerPhoneNumber call, sending only the
 * request body. storeLocal copies the returned phone number id into the stored UserInfo, saves the
 * verification expiration in seconds, and then calls the parent storeLocal.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.registration.RegisterPhoneNumberRequest;
import com.brivono.android.data.model.registration.RegisterPhoneNumberResponse;
import com.brivono.android.data.remote.PhonepayService;
import com.brivono.android.data.remote.retrofit.endpoint.LoginEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.model.UserInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class RegisterPhoneService extends PhonepayService<RegisterPhoneNumberRequest, RegisterPhoneNumberResponse> {

    private Retrofit retrofit;

    public RegisterPhoneService(Retrofit retrofit,LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }


    @Override
    protected Call<RegisterPhoneNumberResponse> getRetrofitCall(RegisterPhoneNumberRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        LoginEndPoint endPoint = retrofit.create(LoginEndPoint.class);

        return endPoint.registerPhoneNumber(request);
    }


    @Override
    protected void storeLocal(RegisterPhoneNumberResponse result) {
        // The stored UserInfo is loaded, changed and saved back, so its other fields keep their
        // values. Both local storage and a stored UserInfo must exist, because both are
        // dereferenced without a check.
        UserInfo userInfo = getLocalStorage().loadUserInfo();
        userInfo.setPhoneNumberId(result.getPhoneNumberId());
        getLocalStorage().saveUserInfo(userInfo);
        getLocalStorage().saveVerificationExpiration(result.getExpireInSecond());
        // The parent storeLocal runs last, after the phone number id and the expiration are saved.
        super.storeLocal(result);
    }


}
