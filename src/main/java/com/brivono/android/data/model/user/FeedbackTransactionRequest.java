package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Request;
import com.google.gson.annotations.SerializedName;

public class FeedbackTransactionRequest extends Request {

    @SerializedName("description")
    private String description;

    @SerializedName("rate")
    private int rate;

    @SerializedName("selectedQuestionIds")
    private int[] selectedQuestionIds;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setSelectedQuestionIds(int[] selectedQuestionIds) {
        this.selectedQuestionIds = selectedQuestionIds;
    }
}
