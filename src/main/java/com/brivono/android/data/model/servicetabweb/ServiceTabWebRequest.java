package com.brivono.android.data.model.servicetabweb;

import com.google.gson.annotations.SerializedName;

/**
 * Link request sent as JSON by the service tab page (openLink).
 */
public class ServiceTabWebRequest {

    @SerializedName("url")
    private String url;

    @SerializedName("external")
    private boolean external;

    @SerializedName("serviceType")
    private String serviceType;

    @SerializedName("groupType")
    private String groupType;

    @SerializedName("serviceId")
    private String serviceId;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("title")
    private String title;

    public String getUrl() {
        return url;
    }

    public boolean isExternal() {
        return external;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
