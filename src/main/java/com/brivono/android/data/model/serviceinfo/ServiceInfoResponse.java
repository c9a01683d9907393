/*
 * Service information response filled by Gson with a URL for HTML content, a must-update flag, an
 * update date and a user token. It is also Parcelable: writeToParcel writes the four fields in one
 * fixed order and the Parcel constructor reads them back in the same order. Values held by the
 * Response base class are not written here.
 */
package com.brivono.android.data.model.serviceinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Response;

public class ServiceInfoResponse extends Response implements Parcelable {

    @SerializedName("htmlUrl")
    private String htmlUrl;

    @SerializedName("mustUpdate")
    private boolean mustUpdate;

    @SerializedName("updateDate")
    private String updateDate;

    @SerializedName("userToken")
    private String userToken;


    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public ServiceInfoResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.htmlUrl);
        // The boolean is boxed and written with writeValue, which records a type tag, so the
        // constructor must read it with readValue and cast to Boolean rather than reading a byte.
        dest.writeValue(this.mustUpdate);
        dest.writeString(this.updateDate);
        dest.writeString(this.userToken);
    }

    /**
     * Reads in exactly the order writeToParcel writes (htmlUrl, mustUpdate, updateDate,
     * userToken); reordering either side shifts every later field.
     */
    protected ServiceInfoResponse(Parcel in) {
        this.htmlUrl = in.readString();
        this.mustUpdate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.updateDate = in.readString();
        this.userToken = in.readString();
    }

    public static final Parcelable.Creator<ServiceInfoResponse> CREATOR = new Parcelable.Creator<ServiceInfoResponse>() {
        @Override
        public ServiceInfoResponse createFromParcel(Parcel source) {
            return new ServiceInfoResponse(source);
        }

        @Override
        public ServiceInfoResponse[] newArray(int size) {
            return new ServiceInfoResponse[size];
        }
    };
}
