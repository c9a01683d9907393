/*
 * Fills MyFirebaseInstanceIdService's three injected fields from providers. The component creates
 * one instance through create and calls injectMembers. injectMembers reads each provider once per
 * call and assigns the value straight to the package-private field. The static helpers set one
 * field at a time from a given provider.
 */
package com.brivono.android.service.firebase.cloudmessaging;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RegisterDeviceService;
import com.brivono.android.util.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseInstanceIdService_MembersInjector
        implements MembersInjector<MyFirebaseInstanceIdService> {
    private final Provider<PhonePayLocalStorage> localStorage;
    private final Provider<RegisterDeviceService> registerDeviceService;
    private final Provider<DeviceInfo> deviceInfo;

    /**
     * The assert statements run only when Java assertions are enabled. Otherwise a null provider
     * is stored here and fails later, in injectMembers.
     */
    public MyFirebaseInstanceIdService_MembersInjector(
            Provider<PhonePayLocalStorage> localStorage,
            Provider<RegisterDeviceService> registerDeviceService,
            Provider<DeviceInfo> deviceInfo) {
        assert localStorage != null;
        this.localStorage = localStorage;
        assert registerDeviceService != null;
        this.registerDeviceService = registerDeviceService;
        assert deviceInfo != null;
        this.deviceInfo = deviceInfo;
    }

    public static MembersInjector<MyFirebaseInstanceIdService> create(Provider<PhonePayLocalStorage> localStorage, Provider<RegisterDeviceService> registerDeviceService, Provider<DeviceInfo> deviceInfo) {
        return new MyFirebaseInstanceIdService_MembersInjector(localStorage, registerDeviceService, deviceInfo);
    }

    @Override
    public void injectMembers(MyFirebaseInstanceIdService instance) {
        // A null service is rejected up front, so no provider is called for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Scoped providers return their cached instance, while the deviceInfo provider goes to its
        // factory on each call.
        instance.localStorage = localStorage.get();
        instance.registerDeviceService = registerDeviceService.get();
        instance.deviceInfo = deviceInfo.get();
    }

    public static void injectLocalStorage(
            MyFirebaseInstanceIdService instance, Provider<PhonePayLocalStorage> localStorage) {
        instance.localStorage = localStorage.get();
    }

    /**
     * Named for the repository, but assigns the registerDeviceService field.
     */
    public static void injectRegisterDeviceRepository(
            MyFirebaseInstanceIdService instance, Provider<RegisterDeviceService> registerDeviceService) {
        instance.registerDeviceService = registerDeviceService.get();
    }

    public static void injectDeviceInfo(
            MyFirebaseInstanceIdService instance, Provider<DeviceInfo> deviceInfo) {
        instance.deviceInfo = deviceInfo.get();
    }
}
