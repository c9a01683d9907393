/*
 * Gson-parsed result of a transaction-token request that also builds the final payment URL. The
 * server supplies paymentLink as a format string, and getPaymentLinkWithParams fills its
 * placeholder with a callback URI chosen by the caller.
 */
package com.brivono.android.data.model.pay;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Response;

public class GetTransactionTokenResponse extends Response {

    public static final String DIRECT_PAYMENT_HOST = "directpayment";
    public static final String CALLBACK_DIRECT = "CALLBACK_DIRECT";
    public static final String CALLBACK_IPG = "CALLBACK_IPG";
    public static final String IPG_HOST = "payment";

    @SerializedName("token")
    private String token;

    @SerializedName("preferedMethod")
    private String preferedMethod;

    @SerializedName("paymentLink")
    private String paymentLink;

    /**
     * Bound to the chargeAmount key; initialAmount below has no annotation, so Gson matches it by
     * its own field name.
     */
    @SerializedName("chargeAmount")
    private long amount;

    private long initialAmount;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPreferedMethod() {
        return preferedMethod;
    }

    public void setPreferedMethod(String preferedMethod) {
        this.preferedMethod = preferedMethod;
    }

    public String getPaymentLink() {
        return paymentLink;
    }

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getInitialAmount() {
        return initialAmount;
    }

    public void setInitialAmount(long initialAmount) {
        this.initialAmount = initialAmount;
    }

    public String getPaymentLinkWithParams(String callbackType) {
        if (callbackType.equals(CALLBACK_DIRECT))
            return String.format(paymentLink, "phonepay://" + DIRECT_PAYMENT_HOST);
        else if (callbackType.equals(CALLBACK_IPG))
            return String.format(paymentLink, "phonepay://" + IPG_HOST);

        return "";
    }
}
