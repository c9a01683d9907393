/*
 * User state response with an int balance and a message count, filled by Gson from the "balance"
 * and "messageCount" keys. Its parcel holds the two ints, balance first and then messageCount, and
 * the Parcel constructor reads them in that order.
 */
package com.brivono.android.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Response;

public class GetUserStateResponse extends Response implements Parcelable {

    @SerializedName("messageCount")
    private int messageCount;

    @SerializedName("balance")
    private int balance;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public GetUserStateResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order is balance then messageCount, the reverse of the field declarations. The
        // constructor must follow this order, because swapping it would silently exchange the two
        // numbers.
        dest.writeInt(this.balance);
        dest.writeInt(this.messageCount);
    }

    protected GetUserStateResponse(Parcel in) {
        this.balance = in.readInt();
        this.messageCount = in.readInt();
    }

    public static final Parcelable.Creator<GetUserStateResponse> CREATOR = new Parcelable.Creator<GetUserStateResponse>() {
        @Override
        public GetUserStateResponse createFromParcel(Parcel source) {
            return new GetUserStateResponse(source);
        }

        @Override
        public GetUserStateResponse[] newArray(int size) {
            return new GetUserStateResponse[size];
        }
    };
}
