/*
 * Updates the device by calling the same LoginEndPoint registerDevice method as
 * RegisterDeviceService, with the same request and response types. On storeLocal it saves the
 * returned device id into local storage. It extends PhonepayService and sends only the request
 * body, with no headers map.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.registration.RegisterDeviceRequest;
import com.brivono.android.data.model.registration.RegisterDeviceResponse;
import com.brivono.android.data.remote.PhonepayService;
import com.brivono.android.data.remote.retrofit.endpoint.LoginEndPoint;
import com.brivono.common.data.local.LocalStorage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class UpdateDeviceService extends PhonepayService<RegisterDeviceRequest, RegisterDeviceResponse> {
    private Retrofit retrofit;

    public UpdateDeviceService(Retrofit retrofit,LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<RegisterDeviceResponse> getRetrofitCall(RegisterDeviceRequest requestBody, Map<String, String> headers, Map<String, String> data, String... parameters) {
        LoginEndPoint endPoint = retrofit.create(LoginEndPoint.class);
        return endPoint.registerDevice(requestBody);
    }

    @Override
    protected void storeLocal(RegisterDeviceResponse input) {
        // A null local storage makes storeLocal throw IllegalArgumentException rather than lose
        // the new device id.
        if(getLocalStorage()!=null) {
            getLocalStorage().saveDeviceId(input.getDeviceId());
        }
        else{
            throw new IllegalArgumentException("LocalStorage is null. Unable to save deviceId locally");
        }
    }
}
