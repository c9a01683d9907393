package com.brivono.android.data.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * One answer of a feedback question; selected is set on the device.
 */
public class FeedbackPairItem {

    @SerializedName("id")
    private int id;

    @SerializedName("question")
    private String question;

    @SerializedName("selected")
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
