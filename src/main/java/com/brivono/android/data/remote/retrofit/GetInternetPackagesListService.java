/*
 * Fetches the available internet packages as an InternetPackagesResponse from NewApiEndpoint, with
 * no request body and the inherited local-storage handling.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.internet.InternetPackagesResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.NewApiEndpoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GetInternetPackagesListService extends PhonepayProtectedService<Void, InternetPackagesResponse> {

    private Retrofit retrofit;

    public GetInternetPackagesListService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<InternetPackagesResponse> getRetrofitCall(Void requestBody, Map<String, String> headers, Map<String, String> extraUrlSegments, String... customBaseUrls) {
        // The first customBaseUrls value goes to getInternetPackages alongside the headers; at
        // least one value is required, and any others are ignored.
        return retrofit.create(NewApiEndpoint.class).getInternetPackages(headers, customBaseUrls[0]);
    }
}
