/*
 * Sends a request to remove the security pin and reports the outcome to the view. removePassword
 * wraps the pin in a RemoveSecurityPinRequest and calls the injected service. The callback maps
 * success to onRemovePasswordResult(true) and any error to onRemovePasswordResult(false).
 * cancelServices cancels that same service, so the injected fields must be set before either
 * method runs.
 */
package com.brivono.android.ui.password.remove;

import com.brivono.android.data.model.securitypin.RemoveSecurityPinRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RemoveSecurityPinService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class RemovePasswordPresenter extends BasePresenter implements RemovePasswordContract.Presenter {

    private RemovePasswordContract.View view;

    @Inject
    RemoveSecurityPinService removeSecurityPinService;

    @Inject
    PhonePayLocalStorage localStorage;

    @Inject
    public RemovePasswordPresenter(RemovePasswordContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void cancelServices() {
        removeSecurityPinService.cancel();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void removePassword(String currentPinNumber) {
        RemoveSecurityPinRequest requestModel = new RemoveSecurityPinRequest();
        requestModel.setPassword(currentPinNumber);

        removeSecurityPinService.call(requestModel, new ServiceCallback<Void>(this) {
            @Override
            public void loadSuccess(Void response) {
                super.loadSuccess(response);
                view.onRemovePasswordResult(true);
            }

            @Override
            public void errorHappened(ServiceError err) {
                // onServiceError gets the first chance to handle the error, and the message is
                // shown only when it returns false. The result callback runs in both cases, so the
                // view can leave its loading state.
                if (!onServiceError(err))
                    view.showError(err.getMessage());

                view.onRemovePasswordResult(false);
            }
        });

    }
}
