/*
 * Collects device and app details for registering the device. On each call, getRegisterDevice
 * fills a new RegisterDeviceRequest from every getter. Brand, model and OS release come from
 * Build, the vendor id is the ANDROID_ID setting, and the token comes from Firebase Instance ID.
 * Agent type, app version and OS name are fixed strings.
 */
package com.brivono.android.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;
import com.brivono.android.data.model.registration.RegisterDeviceRequest;

public class DeviceInfo {
    Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getDeviceBrandName() {

        return Build.MANUFACTURER;
    }

    public String getDeviceModel() {

        return Build.MODEL;

    }

    public String getOsVersion() {

        return Build.VERSION.RELEASE;

    }

    public String getVendorId() {
        // Reads through the held context's content resolver, so the context given to the
        // constructor must be non-null.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getToken() {
        return FirebaseInstanceId.getInstance().getToken();

    }

    public RegisterDeviceRequest getRegisterDevice() {

        RegisterDeviceRequest registerDeviceRequest = new RegisterDeviceRequest();

        registerDeviceRequest.setAgentType(getAgentType());
        registerDeviceRequest.setAppVersion(getAppVersion());
        registerDeviceRequest.setDeviceBrandName(getDeviceBrandName());
        registerDeviceRequest.setDeviceModel(getDeviceModel());
        registerDeviceRequest.setOsName(getOsName());
        registerDeviceRequest.setOsVersion(getOsVersion());
        registerDeviceRequest.setVendorId(getVendorId());
        registerDeviceRequest.setToken(getToken());

        return registerDeviceRequest;

    }

    public String getAgentType() {

        return "PHONEPAY";
    }

    public String getAppVersion() {

        return "2.14.0";
    }

    public String getOsName() {
        return "ANDROID";
    }


}
