package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.registration.VerifyPhoneNumberRequest;
import com.brivono.android.data.model.registration.VerifyPhoneNumberResponse;
import com.brivono.android.data.remote.PhonepayService;
import com.brivono.android.data.remote.retrofit.endpoint.LoginEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.model.UserInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Sends the verification code for the phone number id given as the first extra segment. No token
 * exists yet, so this is an unprotected call.
 */
public class VerifyPhoneService extends PhonepayService<VerifyPhoneNumberRequest, VerifyPhoneNumberResponse> {

    private Retrofit retrofit;

    public VerifyPhoneService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<VerifyPhoneNumberResponse> getRetrofitCall(VerifyPhoneNumberRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        return retrofit.create(LoginEndPoint.class).verifyPhoneNumber(parameters[0], request);
    }

    /**
     * Saves the token, the registration step and the user fields; the stored UserInfo is updated
     * in place so its phone number id survives.
     */
    @Override
    protected void storeLocal(VerifyPhoneNumberResponse result) {
        getLocalStorage().saveToken(result.getToken());
        getLocalStorage().saveRegistrationStep(result.getRegistrationStep());
        UserInfo userInfo = getLocalStorage().loadUserInfo();
        userInfo.setUserId(result.getUserId());
        userInfo.setTitle(result.getTitle());
        userInfo.setIdentifier(result.getIdentifier());
        userInfo.setAvatarUrl(result.getAvatarUrl());
        userInfo.setPasswordExist(result.getPasswordExist());
        userInfo.setPhoneNumber(result.getPhoneNumber());
        getLocalStorage().saveUserInfo(userInfo);
        super.storeLocal(result);
    }
}
