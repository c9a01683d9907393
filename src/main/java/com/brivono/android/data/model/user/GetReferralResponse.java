/*
 * Referral response holding a link and a message, parsed by Gson from the "link" and "message"
 * keys. As a Parcelable it writes only these two strings, link first, and the Parcel constructor
 * reads them back in that same order. Values held by the Response base class are not written here.
 */
package com.brivono.android.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Response;

public class GetReferralResponse extends Response implements Parcelable {

    @SerializedName("link")
    private String link;

    @SerializedName("message")
    private String message;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public GetReferralResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.link);
        dest.writeString(this.message);
    }

    /**
     * Both values are untagged strings, so swapping the read order would silently put the message
     * into link and the link into message.
     */
    protected GetReferralResponse(Parcel in) {
        this.link = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<GetReferralResponse> CREATOR = new Parcelable.Creator<GetReferralResponse>() {
        @Override
        public GetReferralResponse createFromParcel(Parcel source) {
            return new GetReferralResponse(source);
        }

        @Override
        public GetReferralResponse[] newArray(int size) {
            return new GetReferralResponse[size];
        }
    };
}
