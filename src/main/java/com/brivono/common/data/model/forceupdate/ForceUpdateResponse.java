/*
 * Holds a server reply about whether the app must be updated: the target version, the download and
 * landing links, a list of market names, and messages in plain and HTML form. Gson fills the
 * fields by their @SerializedName keys. The class also implements Parcelable so it can pass
 * between Android components, with writeToParcel and the Parcel constructor keeping the same field
 * order. Only the fields declared here go into the Parcel; nothing inherited from Response is
 * written or read here.
 */
package com.brivono.common.data.model.forceupdate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Response;

import java.util.List;

public class ForceUpdateResponse extends Response implements Parcelable {
    @SerializedName("appUrl")
    private String appUrl;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("landingPageUrl")
    private String landingPageUrl;
    @SerializedName("markets")
    private List<String> markets;
    @SerializedName("message")
    private String message;
    @SerializedName("mustUpdate")
    private boolean mustUpdate;
    @SerializedName("textMessage")
    private String textMessage;
    @SerializedName("htmlMessage")
    private String htmlMessage;

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public List<String> getMarkets() {
        return markets;
    }

    public void setMarkets(List<String> markets) {
        this.markets = markets;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public String getHtmlMessage() {
        return htmlMessage;
    }

    public void setHtmlMessage(String htmlMessage) {
        this.htmlMessage = htmlMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appUrl);
        dest.writeString(this.appVersion);
        dest.writeString(this.landingPageUrl);
        // The list is written with its length first, and a null list is written in a form that
        // createStringArrayList reads back as null.
        dest.writeStringList(this.markets);
        dest.writeString(this.message);
        // Stored as one byte, 1 or 0, and read back with a non-zero test.
        dest.writeByte(this.mustUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.textMessage);
        dest.writeString(this.htmlMessage);
    }

    public ForceUpdateResponse() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The list read must pair with
     * writeStringList, or the strings after it land in the wrong fields.
     */
    protected ForceUpdateResponse(Parcel in) {
        this.appUrl = in.readString();
        this.appVersion = in.readString();
        this.landingPageUrl = in.readString();
        this.markets = in.createStringArrayList();
        this.message = in.readString();
        this.mustUpdate = in.readByte() != 0;
        this.textMessage = in.readString();
        this.htmlMessage = in.readString();
    }

    /**
     * Used by Android to rebuild responses from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<ForceUpdateResponse> CREATOR = new Parcelable.Creator<ForceUpdateResponse>() {
        @Override
        public ForceUpdateResponse createFromParcel(Parcel source) {
            return new ForceUpdateResponse(source);
        }

        @Override
        public ForceUpdateResponse[] newArray(int size) {
            return new ForceUpdateResponse[size];
        }
    };
}
