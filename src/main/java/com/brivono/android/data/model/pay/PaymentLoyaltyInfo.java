package com.brivono.android.data.model.pay;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PaymentLoyaltyInfo {

    @SerializedName("loyaltyCardIds")
    private List<String> loyaltyCardIds;

    @SerializedName("discountPercent")
    private Long discountPercent;

    public void setLoyaltyCardIds(List<String> loyaltyCardIds) {
        this.loyaltyCardIds = loyaltyCardIds;
    }

    public void setDiscountPercent(Long discountPercent) {
        this.discountPercent = discountPercent;
    }
}
