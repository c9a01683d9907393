/*
 * Gson model for a feedback form: an id, a title, labels for the positive and negative choices,
 * and a list of question pairs, where each pair holds one positive and one negative item.
 */
package com.brivono.android.data.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackDetails {

    @SerializedName("feedbackId")
    private String feedbackId;
    @SerializedName("questionPairs")
    private List<FeedbackPair> questionPairs;
    @SerializedName("positiveTitle")
    private String positiveTitle;
    @SerializedName("negativeTitle")
    private String negativeTitle;
    /**
     * Unlike the other fields this one is package-private, so classes in this package can reach it
     * without the accessors; Gson still maps it from "feedbackTitle".
     */
    @SerializedName("feedbackTitle")
    String feedbackTitle;

    public List<FeedbackPair> getQuestionPairs() {
        return questionPairs;
    }

    public void setQuestionPairs(List<FeedbackPair> qustionPairs) {
        this.questionPairs = qustionPairs;
    }

    public String getPositiveTitle() {
        return positiveTitle;
    }

    public void setPositiveTitle(String positiveTitle) {
        this.positiveTitle = positiveTitle;
    }

    public String getNegativeTitle() {
        return negativeTitle;
    }

    public void setNegativeTitle(String negativeTitle) {
        this.negativeTitle = negativeTitle;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getFeedbackTitle() {
        return feedbackTitle;
    }

    public void setFeedbackTitle(String feedbackTitle) {
        this.feedbackTitle = feedbackTitle;
    }

}
