/*
 * Request body for obtaining a transaction token, serialized by Gson with the keys in its
 * annotations: the amount as a long, service details, a password string and loyalty data. It adds
 * no behavior beyond field access.
 */
package com.brivono.android.data.model.pay;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Request;

public class GetTransactionTokenRequest extends Request {
    @SerializedName("amount")
    private long amount;

    /**
     * The field name differs from its JSON key, serviceInfo, so renaming the field leaves the wire
     * format unchanged, while changing the annotation alters it.
     */
    @SerializedName("serviceInfo")
    private PayRequestServiceInfo payRequestServiceInfo;

    @SerializedName("password")
    private String password;

    @SerializedName("paymentLoyaltyInfo")
    private PaymentLoyaltyInfo paymentLoyaltyInfo;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public PayRequestServiceInfo getPayRequestServiceInfo() {
        return payRequestServiceInfo;
    }

    public void setPayRequestServiceInfo(
            PayRequestServiceInfo payRequestServiceInfo) {
        this.payRequestServiceInfo = payRequestServiceInfo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public PaymentLoyaltyInfo getPaymentLoyaltyInfo() {
        return paymentLoyaltyInfo;
    }

    public void setPaymentLoyaltyInfo(PaymentLoyaltyInfo paymentLoyaltyInfo) {
        this.paymentLoyaltyInfo = paymentLoyaltyInfo;
    }
}
