package com.brivono.android.data.model.registration;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class RegisterDeviceRequest extends Request {

    @SerializedName("agentType")
    private String agentType;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("deviceBrandName")
    private String deviceBrandName;

    @SerializedName("deviceModel")
    private String deviceModel;

    @SerializedName("osName")
    private String osName;

    @SerializedName("osVersion")
    private String osVersion;

    @SerializedName("vendorId")
    private String vendorId;

    @SerializedName("token")
    private String token;

    @SerializedName("oneSignalPlayerId")
    private String oneSignalPlayerId;

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceBrandName(String deviceBrandName) {
        this.deviceBrandName = deviceBrandName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOneSignalPlayerId(String oneSignalPlayerId) {
        this.oneSignalPlayerId = oneSignalPlayerId;
    }
}
