/*
 * Holds three text settings: a call center number, a redemption description and a merchant signup
 * success message. It has a full constructor and an empty one, plus a getter and a setter for each
 * field. LocalStorage saves it as JSON and builds one from a fixed number and string resources
 * when none is saved.
 */
package com.brivono.common.data.model;

public class RemoteSettings extends Entity {

    private String callCenterNumber;
    private String redemptionDescription;
    private String merchantSuccessSignupMessage;

    public RemoteSettings(String callCenterNumber, String redemptionDescription, String merchantSuccessSignupMessage) {
        this.callCenterNumber = callCenterNumber;
        this.redemptionDescription = redemptionDescription;
        this.merchantSuccessSignupMessage = merchantSuccessSignupMessage;
    }

    /**
     * Leaves all three fields null; Gson can use it when reading saved JSON.
     */
    public RemoteSettings() {
    }

    public String getMerchantSuccessSignupMessage() {
        return this.merchantSuccessSignupMessage;
    }

    public void setMerchantSuccessSignupMessage(String redemptionDescription) {
        this.merchantSuccessSignupMessage = redemptionDescription;
    }


    public String getCallCenterNumber() {
        return callCenterNumber;
    }

    public void setCallCenterNumber(String callCenterNumber) {
        this.callCenterNumber = callCenterNumber;
    }


    public String getredemptionDescription() {
        return this.redemptionDescription;
    }

    public void setredemptionDescription(String redemptionDescription) {
        this.redemptionDescription = redemptionDescription;
    }

}
