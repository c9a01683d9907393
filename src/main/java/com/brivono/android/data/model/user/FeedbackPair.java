/*
 * Gson model pairing a positive and a negative FeedbackPairItem, read from the "positive" and
 * "negative" keys; either one is null when its key is missing.
 */
package com.brivono.android.data.model.user;

import com.google.gson.annotations.SerializedName;

public class FeedbackPair {

    @SerializedName("positive")
    private FeedbackPairItem positive;
    @SerializedName("negative")
    private FeedbackPairItem negative;

    public FeedbackPairItem getPositive() {
        return positive;
    }

    public void setPositive(FeedbackPairItem positive) {
        this.positive = positive;
    }

    public FeedbackPairItem getNegative() {
        return negative;
    }

    public void setNegative(FeedbackPairItem negative) {
        this.negative = negative;
    }

}
