package com.brivono.android.data.model.p2p;

import com.google.gson.annotations.SerializedName;

/**
 * A button under a history message: INTENT values are app links, URL values open in a browser tab.
 */
public class Action {

    @SerializedName("text")
    private String text;

    @SerializedName("type")
    private UserPaymentActionType type;

    @SerializedName("value")
    private String value;

    public String getText() {
        return text;
    }

    public UserPaymentActionType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
