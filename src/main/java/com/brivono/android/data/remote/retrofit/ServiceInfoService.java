/*
 * Fetches service info through the UserEndPoint getServiceInfoService call, caches the response in
 * local storage on storeLocal, and on loadLocal passes the cached copy to the callback. Both
 * overrides cast the storage to PhonePayLocalStorage, so the constructor must receive that type.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.serviceinfo.ServiceInfoResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ServiceInfoService extends PhonepayProtectedService<Void, ServiceInfoResponse> {

    private Retrofit retrofit;

    public ServiceInfoService(Retrofit retrofit,LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<ServiceInfoResponse> getRetrofitCall(Void request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        UserEndPoint endPoint = retrofit.create(UserEndPoint.class);
        return endPoint.getServiceInfoService(headers);
    }

    @Override
    protected void storeLocal(ServiceInfoResponse result) {
        ((PhonePayLocalStorage)getLocalStorage()).saveServiceInfo(result);
    }

    @Override
    public void loadLocal() {
        // The parent loadLocal runs first. The cached info is then delivered through
        // localDataLoaded only when both the info and a callback exist, so with nothing cached,
        // nothing is reported here.
        super.loadLocal();
        ServiceInfoResponse serviceInfoResponse = ((PhonePayLocalStorage)getLocalStorage()).loadServiceInfo();
        if(serviceInfoResponse!=null && getCallback()!=null) {
            getCallback().localDataLoaded(serviceInfoResponse);
        }
    }
}
