/*
 * Carries out the forgot-password requests for the screen. getCode asks the code service to send a
 * reset code, and resetPassword sends that code with the new PIN; both report back to the view
 * through the contract callbacks. The view arrives through the constructor, while the services and
 * local storage are injected into fields. It also reads the support number from stored remote
 * settings, screens SMS codes before they reach the view, and cancels both services on request.
 */
package com.brivono.android.ui.password.forgot;

import com.brivono.android.R;
import com.brivono.android.data.model.securitypin.ResetPasswordRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetForgotPasswordCodeService;
import com.brivono.android.data.remote.retrofit.ResetPasswordService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.RemoteSettings;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;
import com.brivono.common.util.Utils;

import javax.inject.Inject;

public class ForgotPasswordPresenter extends BasePresenter implements ForgotPasswordContract.Presenter {

    @Inject
    PhonePayLocalStorage localStorage;

    @Inject
    GetForgotPasswordCodeService getCodeService;

    @Inject
    ResetPasswordService resetPasswordService;

    private ForgotPasswordContract.View view;

    @Inject
    public ForgotPasswordPresenter(ForgotPasswordContract.View view) {
        this.view = view;
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void getCode() {
        // No request body is sent. Both outcomes clear the view's pending flag, and on success
        // this happens after moving to the code entry step.
        getCodeService.call(null, new ServiceCallback<Void>(this) {
            @Override
            public void loadSuccess(Void aVoid) {
                super.loadSuccess(aVoid);
                view.updateAfterRequestSend();
                view.enablePendingSendingCode(false);
            }

            @Override
            public void errorHappened(ServiceError error) {
                // The error text is shown only when onServiceError returns false.
                if (!ForgotPasswordPresenter.this.onServiceError(error)) {
                    view.showError(error.getMessage());
                }
                view.enablePendingSendingCode(false);
            }
        });
    }

    @Override
    public void resetPassword(final String resetCode, final String newPassword, final String newPasswordRepeat) {
        // Only the code and new PIN go into the request; the activity has already compared the
        // repeat.
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setPassword(newPassword);
        request.setResetPassword(resetCode);
        resetPasswordService.call(request, new ServiceCallback<Void>(this) {
            @Override
            public void loadSuccess(Void aVoid) {
                super.loadSuccess(aVoid);
                view.showMessage(R.string.change_password_succussful);
                // Passes the captured new PIN so the activity can return it as its result.
                view.updateAfterResetPassword(true, newPassword);
            }

            @Override
            public void errorHappened(ServiceError error) {
                // The view is reset before any error is shown.
                view.updateAfterResetPassword(false, null);
                if (!ForgotPasswordPresenter.this.onServiceError(error)) {
                    view.showError(error.getMessage());
                }
            }
        });
    }

    @Override
    public void callSupport() {
        view.callSupport();
    }

    @Override
    public String getSupportNumber() {
        // Returns null when no remote settings are stored.
        RemoteSettings remoteSettings = localStorage.loadRemoteSettings();
        if (remoteSettings != null) {
            return remoteSettings.getCallCenterNumber();
        }
        return null;
    }

    @Override
    public void handleReceivedSms(String code) {
        // Accepts only a non-empty 4-character code: "1234" passes, while "12345" and "" are
        // dropped silently.
        if (!Utils.isNullOrEmpty(code) && code.length() == 4) {
            view.updateAfterReceiveSms(code);
        }
    }

    @Override
    public void cancelServices(){
        getCodeService.cancel();
        resetPasswordService.cancel();
    }

}
