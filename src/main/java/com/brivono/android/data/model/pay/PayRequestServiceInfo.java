package com.brivono.android.data.model.pay;

import com.google.gson.annotations.SerializedName;

public class PayRequestServiceInfo {

    @SerializedName("serviceId")
    private String serviceId;

    @SerializedName("packageId")
    private String packageId;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
