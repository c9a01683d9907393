/*
 * Request that Gson maps under keys matching the field names: the merchant's user id, the rated
 * transaction, an integer rate and a free-text comment.
 */
package com.brivono.android.data.model.user;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Request;

public class RateMerchantRequest extends Request {
    @SerializedName("merchantUserId")
    private String merchantUserId;
    @SerializedName("transactionId")
    private String transactionId;
    /**
     * This is a primitive int, so an unset rate serializes as 0 instead of being left out.
     */
    @SerializedName("rate")
    private int rate;
    @SerializedName("comment")
    private String comment;

    public String getMerchantUserId() {
        return merchantUserId;
    }

    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }


    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }


    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
