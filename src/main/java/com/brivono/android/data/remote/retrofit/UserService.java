package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.model.UserInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Fetches the signed-in user's profile and keeps it as the stored UserInfo.
 */
public class UserService extends PhonepayProtectedService<Void, UserInfo> {

    private Retrofit retrofit;

    public UserService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<UserInfo> getRetrofitCall(Void request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        return retrofit.create(UserEndPoint.class).getUser(headers);
    }

    @Override
    protected void storeLocal(UserInfo userInfo) {
        getLocalStorage().saveUserInfo(userInfo);
    }
}
