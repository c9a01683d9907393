/*
 * Fetches the user's referral data from UserEndPoint and, when storeLocal runs, saves the response
 * through PhonePayLocalStorage.saveReferral.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.user.GetReferralResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GetReferralService extends PhonepayProtectedService<Void, GetReferralResponse> {

    private Retrofit retrofit;

    public GetReferralService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<GetReferralResponse> getRetrofitCall(Void requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // Only headers are forwarded; the other parameters are ignored.
        return retrofit.create(UserEndPoint.class).getReferral(headers);
    }

    @Override
    protected void storeLocal(GetReferralResponse data) {
        // This override does not call super.storeLocal, so saveReferral is the only persistence;
        // the cast throws ClassCastException unless the injected storage is a
        // PhonePayLocalStorage.
        PhonePayLocalStorage localStorage = (PhonePayLocalStorage) getLocalStorage();
        localStorage.saveReferral(data);
    }
}
