/*
 * Queries whether an app update is forced and returns a ForceUpdateResponse; this service extends
 * PhonepayService rather than PhonepayProtectedService.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.remote.PhonepayService;
import com.brivono.android.data.remote.retrofit.endpoint.ForceUpdateEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.model.forceupdate.ForceUpdateRequest;
import com.brivono.common.data.model.forceupdate.ForceUpdateResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ForceUpdateService extends PhonepayService<ForceUpdateRequest, ForceUpdateResponse> {

    private Retrofit retrofit;

    public ForceUpdateService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<ForceUpdateResponse> getRetrofitCall(ForceUpdateRequest requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // Headers and body are not sent; the three arguments come positionally from
        // customBaseUrls, so callers must pass at least three values in the order queryForceUpdate
        // declares.
        return retrofit.create(ForceUpdateEndPoint.class).queryForceUpdate(customBaseUrls[0], customBaseUrls[1], customBaseUrls[2]);
    }
}
