package com.brivono.android.data.model.p2p;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One message of the payment history with a user. Rows are told apart (and compared) by id.
 */
@Entity(tableName = "UserPaymentHistory")
public class UserPaymentHistory {

    @SerializedName("id")
    @PrimaryKey
    @NonNull
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("type")
    @TypeConverters(UserPaymentHistoryType.class)
    private UserPaymentHistoryType type;

    @SerializedName("side")
    @TypeConverters(UserPaymentHistorySide.class)
    private UserPaymentHistorySide side;

    @SerializedName("date")
    private String date;

    private String userId;

    @SerializedName("actions")
    @TypeConverters(ActionTypeConverters.class)
    public List<Action> actions;

    @SerializedName("media")
    @Embedded(prefix = "media")
    private UserPaymentHistoryMedia media;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public UserPaymentHistoryType getType() {
        return type;
    }

    public void setType(UserPaymentHistoryType type) {
        this.type = type;
    }

    public UserPaymentHistorySide getSide() {
        return side;
    }

    public void setSide(UserPaymentHistorySide side) {
        this.side = side;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Action> getActions() {
        return actions;
    }

    public UserPaymentHistoryMedia getMedia() {
        return media;
    }

    public void setMedia(UserPaymentHistoryMedia media) {
        this.media = media;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserPaymentHistory && id != null && id.equals(((UserPaymentHistory) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
