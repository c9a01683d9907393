/*
 * Checks an entered PIN against a remote service and reports the outcome to the view, and also
 * exposes the locally stored PIN and the fingerprint setting. Dagger passes the view to the
 * constructor and sets the two @Inject fields afterwards, so those fields are still null inside
 * the constructor. pinEntered turns the loading indicator on and sends the request. Each callback
 * path turns the indicator off before it reports a result.
 */
package com.brivono.android.ui.securitypin;

import com.brivono.android.data.model.securitypin.VerifySecurityPinRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.VerifySecurityPinService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class SecurityPinPresenter extends BasePresenter implements SecurityPinContract.Presenter {

    @Inject
    PhonePayLocalStorage localStorage;

    @Inject
    VerifySecurityPinService verifySecurityPinService;

    SecurityPinContract.View view;

    @Inject
    public SecurityPinPresenter(SecurityPinContract.View view) {
        this.view = view;
    }

    @Override
    public void pinEntered(final String pin) {
        view.setLoadingIndicator(true);
        VerifySecurityPinRequest request = new VerifySecurityPinRequest();
        request.setPassword(pin);

        // The callback is tied to this presenter. On failure the view gets false with a null PIN,
        // and the raw error message is shown only when onServiceError returns false.
        verifySecurityPinService.call(request, new ServiceCallback<Void>(this) {
            @Override
            public void loadSuccess(Void response) {
                view.setLoadingIndicator(false);
                // The success result carries the same PIN the user typed, so the view can use it
                // without keeping its own copy.
                view.enterPinResult(true, pin);
            }

            @Override
            public void errorHappened(ServiceError serviceError) {
                view.setLoadingIndicator(false);
                view.enterPinResult(false, null);
                if (!SecurityPinPresenter.this.onServiceError(serviceError)) {
                    view.showError(serviceError.getMessage());
                }
            }
        });
    }

    public boolean isFingerPrintNeeded(){
        return localStorage.isFingerPrintMode();
    }

    public String getLocalPin(){
        return localStorage.loadSecurityPin();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void start() {
    }

    @Override
    public void cancelServices() {
        verifySecurityPinService.cancel();
    }
}
