/*
 * Sends an entered PIN to the verify security pin service and reports the outcome to its view.
 * verifyPassword puts the password into a request. On success the callback calls
 * verifyPasswordResult(true, password). On error it calls verifyPasswordResult(false, null) and
 * then either defers to the base presenter's error handling or shows the error message. The
 * service field is filled by the members injector after construction, so verifyPassword needs an
 * instance obtained through injection.
 */
package com.brivono.android.ui.password.enter;

import com.brivono.android.data.model.securitypin.VerifySecurityPinRequest;
import com.brivono.android.data.remote.retrofit.VerifySecurityPinService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class EnterPasswordPresenter extends BasePresenter implements EnterPasswordContract.Presenter {

    @Inject
    VerifySecurityPinService verifySecurityPinService;
    private EnterPasswordContract.View view;

    @Inject
    public EnterPasswordPresenter(EnterPasswordContract.View view) {
        this.view = view;
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void verifyPassword(final String password) {
        VerifySecurityPinRequest request = new VerifySecurityPinRequest();
        request.setPassword(password);
        verifySecurityPinService.call(request, new ServiceCallback<Void>(this) {
            @Override
            public void loadSuccess(Void response) {
                onVerifySuccess(response);
            }

            public void onVerifySuccess(Void response) {
                view.verifyPasswordResult(true, password);
            }

            @Override
            public void errorHappened(ServiceError serviceError) {
                // The view is told of the failure first, so its loading state ends even when
                // onServiceError handles the error and returns.
                view.verifyPasswordResult(false, null);

                // A true result from the base handling ends here, without showing the service
                // error's own message.
                if (onServiceError(serviceError))
                    return;

                view.showMessage(serviceError.getMessage());
            }
        });
    }

    /**
     * Delegates to the service's cancel, stopping any pending verify call.
     */
    @Override
    public void cancelServices() {

        verifySecurityPinService.cancel();
    }
}
