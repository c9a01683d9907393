/*
 * Sends a device registration request carrying the new push token whenever Firebase refreshes it.
 * onCreate builds a component and injects storage, the registration service and device info.
 * onTokenRefresh then uses those fields, so injection must finish before the first refresh
 * callback.
 */
package com.brivono.android.service.firebase.cloudmessaging;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.brivono.android.data.model.registration.RegisterDeviceRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.retrofit.RegisterDeviceService;
import com.brivono.android.util.DeviceInfo;

import javax.inject.Inject;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

  @Inject PhonePayLocalStorage localStorage;
  @Inject RegisterDeviceService registerDeviceService;
  @Inject DeviceInfo deviceInfo;

  @Override public void onCreate() {
    super.onCreate();
    DaggerMyFirebaseInstanceIdServiceComponent.builder()
        .appModule(new AppModule(MyFirebaseInstanceIdService.this)).build()
        .inject(MyFirebaseInstanceIdService.this);
  }

  @Override public void onTokenRefresh() {
    super.onTokenRefresh();

    // Reads the token that was just refreshed from the FirebaseInstanceId singleton.
    String token = FirebaseInstanceId.getInstance().getToken();

    // Starts from the request supplied by DeviceInfo, then adds the new token and the stored
    // OneSignal player id before sending.
    RegisterDeviceRequest registerDevice = deviceInfo.getRegisterDevice();
    registerDevice.setToken(token);
    registerDevice.setOneSignalPlayerId(localStorage.loadOneSignalId());
    registerDeviceService.setLocalStorage(localStorage);
    registerDeviceService.call(registerDevice, null, null, null);
  }
}
