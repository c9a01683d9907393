/*
 * Wraps one redemption description string; LocalStorage saves it as JSON and falls back to an
 * instance holding "-" when none is saved.
 */
package com.brivono.common.data.model;

public class TextBankAccount extends Entity {

    private String redemptionDescription;

    public TextBankAccount(String redemptionDescription) {
        this.redemptionDescription = redemptionDescription;
    }

    public TextBankAccount() {
    }

    public String getredemptionDescription() {
        return this.redemptionDescription;
    }

    public void setredemptionDescription(String redemptionDescription) {
        this.redemptionDescription = redemptionDescription;
    }

}
