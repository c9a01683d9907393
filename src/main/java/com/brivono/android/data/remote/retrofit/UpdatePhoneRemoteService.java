/*
 * Changes the user's phone number through the UserEndPoint updatePhoneNumber call, sending the
 * headers and the request body. On storeLocal it records the new phone number id and verification
 * expiration. It does the same local writes as RegisterPhoneService, but it extends
 * PhonepayProtectedService, checks storage for null and does not call the parent storeLocal.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.registration.RegisterPhoneNumberRequest;
import com.brivono.android.data.model.registration.RegisterPhoneNumberResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.model.UserInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class UpdatePhoneRemoteService extends PhonepayProtectedService<RegisterPhoneNumberRequest, RegisterPhoneNumberResponse> {

    private Retrofit retrofit;

    public UpdatePhoneRemoteService(Retrofit retrofit,LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<RegisterPhoneNumberResponse> getRetrofitCall(RegisterPhoneNumberRequest requestBody, Map<String, String> headers, Map<String, String> data, String... parameters) {
        UserEndPoint endPoint = retrofit.create(UserEndPoint.class);
        return endPoint.updatePhoneNumber(headers,requestBody);
    }


    @Override
    protected void storeLocal(RegisterPhoneNumberResponse input) {
        if(getLocalStorage()!=null) {
            // The stored UserInfo is loaded, given the new phone number id and saved back, so its
            // other fields are kept. A null stored UserInfo would throw NullPointerException.
            UserInfo userInfo = getLocalStorage().loadUserInfo();
            userInfo.setPhoneNumberId(input.getPhoneNumberId());
            getLocalStorage().saveUserInfo(userInfo);
            // The expiration is saved as the raw seconds value from the response, with no
            // conversion.
            getLocalStorage().saveVerificationExpiration(input.getExpireInSecond());
        }
        else{
            throw new IllegalArgumentException("LocalStorage is null. Unable to store phoneNumberId locally");
        }
    }

}
