/*
 * Drives the phone verification screen. It reads the stored phone number id and device id, then
 * sends the entered code, a code-change confirmation or a resend request through three injected
 * services. Each callback becomes a view update. Every call passes a ServiceCallback bound to this
 * presenter. On failure, onServiceError is tried first, and the view shows the server message only
 * when that returns false. The services and localStorage are set by field injection after the
 * constructor, so no method here may run before injection has finished.
 */
package com.brivono.android.ui.registration.verifymobile;

import com.brivono.android.data.model.registration.RetryVerificationRequest;
import com.brivono.android.data.model.registration.RetryVerificationResponse;
import com.brivono.android.data.model.registration.VerifyPhoneNumberRequest;
import com.brivono.android.data.model.registration.VerifyPhoneNumberResponse;
import com.brivono.android.data.model.user.VerifyUpdatePhoneRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RetryVerificationService;
import com.brivono.android.data.remote.retrofit.VerifyPhoneService;
import com.brivono.android.data.remote.retrofit.VerifyUpdatePhoneService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.model.UserInfo;
import com.brivono.common.data.remote.ServiceCallback;
import com.brivono.common.util.Utils;

import javax.inject.Inject;

public class VerifyPhonePresenter extends BasePresenter implements VerifyPhoneContract.Presenter {
    /**
     * Kept only so the view can read it back through isInEditActivity; no method in this class
     * branches on it.
     */
    private boolean inEditActivity;

    @Inject
    VerifyPhoneService verifyPhoneService;

    @Inject
    RetryVerificationService retryVerificationService;

    @Inject
    VerifyUpdatePhoneService verifyUpdatePhoneService;

    @Inject
    PhonePayLocalStorage localStorage;

    VerifyPhoneContract.View view;

    @Inject
    public VerifyPhonePresenter(VerifyPhoneContract.View view) {
        this.view = view;
    }

    @Override
    public void cancelServices() {
        // Covers the verify, edit-verify and resend calls alike, since each uses one of these
        // three services.
        verifyPhoneService.cancel();
        retryVerificationService.cancel();
        verifyUpdatePhoneService.cancel();
    }

    @Override
    public void start() {

    }

    @Override
    public IView getView() {
        return view;
    }

    // verify phone number service
    @Override
    public void verifyPhone(String verificationCode) {
        // The phone number id comes from the stored UserInfo and travels as the last argument of
        // call, not in the request body, which holds only the device id and code.
        String phoneNumberId = localStorage.loadUserInfo().getPhoneNumberId();
        String deviceId = localStorage.loadDeviceId();
        VerifyPhoneNumberRequest verifyPhoneRequest = new VerifyPhoneNumberRequest(deviceId, verificationCode);
        verifyPhoneService.setLocalStorage(localStorage);
        // Loading is switched off only in errorHappened; the success path moves on to another
        // screen instead.
        view.showLoading(true);
        verifyPhoneService.call(verifyPhoneRequest, null, null, new ServiceCallback<VerifyPhoneNumberResponse>(this) {
            @Override
            public void loadSuccess(VerifyPhoneNumberResponse verifyPhoneNumberResponse) {
                handleVerificationSuccess(verifyPhoneNumberResponse);
            }

            public void handleVerificationSuccess(VerifyPhoneNumberResponse verifyPhoneNumberResponse) {
                view.removeErrorOfVerificationCode();
                // The step from the response is stored whatever its value. Only the exact string
                // "TITLE" leads to name entry; any other value, null included, goes home, because
                // equals is called on the literal.
                localStorage.saveRegistrationStep(verifyPhoneNumberResponse.getRegistrationStep());
                if ("TITLE".equals(verifyPhoneNumberResponse.getRegistrationStep())) {
                    view.showEnterName();
                } else {
                    view.showHome();
                }
                // Set after navigation is requested, on every successful verification.
                localStorage.saveIntroPlayed(true);
            }

            @Override
            public void errorHappened(ServiceError serviceError) {
                view.showLoading(false);
                // A true result means the shared handler already dealt with the error, so the
                // code-specific message is skipped.
                if(!onServiceError(serviceError)) {
                    view.showErrorOfVerification(serviceError.getMessage());
                }
            }
        }, phoneNumberId);
    }

    @Override
    public void verifyEditPhone(String verificationCode) {
        // Only the code goes in the body; the phone number id is passed as the last call argument,
        // as in verifyPhone.
        VerifyUpdatePhoneRequest request = new VerifyUpdatePhoneRequest();
        request.setVerificationCode(verificationCode);
        String phoneNumberId = localStorage.loadUserInfo().getPhoneNumberId();
        verifyUpdatePhoneService.call(request, null, null,
                new ServiceCallback<Void>(this) {
                    @Override
                    public void loadSuccess(Void aVoid) {
                        handleEditSuccess(aVoid);
                    }

                    public void handleEditSuccess(Void aVoid) {
                        view.showLoading(false);
                        view.removeErrorOfVerificationCode();
                        // UserInfo is reloaded, given the number the view currently shows, and
                        // saved back. The stored number therefore changes only after the server
                        // accepts the code.
                        UserInfo userInfo = localStorage.loadUserInfo();
                        userInfo.setPhoneNumber(view.getMobileNumber());
                        localStorage.saveUserInfo(userInfo);
                        view.close();
                    }

                    @Override
                    public void errorHappened(ServiceError serviceError) {
                        view.showLoading(false);
                        if(!onServiceError(serviceError)) {
                            view.showErrorOfVerification(serviceError.getMessage());
                        }
                    }
                }, phoneNumberId);

    }

    @Override
    public void resendCodeViaSms() {
        // The two resend methods differ only in the type string passed to callResendService, "sms"
        // or "call".
        view.showLoading(true);
        String phoneNumberId = localStorage.loadUserInfo().getPhoneNumberId();
        String deviceId = localStorage.loadDeviceId();
        callResendService(phoneNumberId, deviceId, "sms");
    }

    @Override
    public void resendCodeViaCall() {
        view.showLoading(true);
        String phoneNumberId = localStorage.loadUserInfo().getPhoneNumberId();
        String deviceId = localStorage.loadDeviceId();
        callResendService(phoneNumberId, deviceId, "call");
    }

    // verification expire time for verification code
    @Override
    public int getTimerInSeconds() {
        // Reads the stored expiration; a successful resend hands its fresh value straight to the
        // view without storing it.
        return localStorage.loadVerificationExpiration();
    }

    @Override
    public void handleReceivedSms(String smsText) {
        // Null or empty text is ignored.
        if (Utils.isNullOrEmpty(smsText))
            return;

        // Only text of exactly six characters is passed on, whole. For example, "123456" fills the
        // code, while "Code: 123456" (12 characters) is dropped.
        if (smsText.length() == 6) {
            view.updateAfterReceiveSms(smsText);
        }
    }

    @Override
    public boolean isInEditActivity() {
        return inEditActivity;
    }

    @Override
    public void setInEditActivity(boolean inEditActivity) {
        this.inEditActivity = inEditActivity;
    }

    // retry verification service
    public void callResendService(String phoneNumberId, String deviceId, String type) {
        // Unlike the verify calls, all three values, including the phone number id, go inside the
        // request body.
        RetryVerificationRequest request = new RetryVerificationRequest();
        request.setDeviceId(deviceId);
        request.setPhoneNumberId(phoneNumberId);
        request.setType(type);

        // Uses the two-argument form of call, with no trailing id.
        retryVerificationService.call(request, new ServiceCallback<RetryVerificationResponse>(this) {
            @Override
            public void loadSuccess(RetryVerificationResponse retryVerificationResponse) {
                handleResendSuccess(retryVerificationResponse);
            }

            public void handleResendSuccess(RetryVerificationResponse retryVerificationResponse) {
                view.showLoading(false);
                // The timer restarts from the server's expireInSecond rather than from the stored
                // expiration.
                view.updateTimerAfterResendVerificationCode(retryVerificationResponse.getExpireInSecond());
            }

            @Override
            public void errorHappened(final ServiceError serviceError) {
                // The message is shown only when the shared handler did not take the error.
                // Loading then stops and the view is told the resend failed, in either case.
                if(!onServiceError(serviceError)){
                    view.showMessage(serviceError.getMessage());
                }
                view.showLoading(false);
                view.onResendVerificationErrorHappened();
            }
        });
    }
}
