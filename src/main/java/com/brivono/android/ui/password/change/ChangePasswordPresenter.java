/*
 * Sends a PIN change to the security PIN service and reports the outcome to the view. changePin
 * checks that the new PIN matches its repeat, then sends the current and new PIN. On success the
 * view gets a message and changePinResult(true, newPin). On failure or mismatch the view gets
 * changePinResult(false, null) and an error message. The service is injected into a field after
 * construction, so it is unset until the members injector runs.
 */
package com.brivono.android.ui.password.change;

import com.brivono.android.R;
import com.brivono.android.data.model.securitypin.ChangeSecurityPinRequest;
import com.brivono.android.data.remote.retrofit.ChangeSecurityPinService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class ChangePasswordPresenter extends BasePresenter implements ChangePasswordContract.Presenter {

    @Inject
    ChangeSecurityPinService pinService;

    private ChangePasswordContract.View view;

    @Inject
    public ChangePasswordPresenter(ChangePasswordContract.View view) {
        this.view = view;
    }


    @Override
    public void start() {
        super.start();
    }

    @Override
    public void cancelServices() {
        // Cancels whatever pin service call is running, so a result arriving later is not
        // delivered through this presenter.
        pinService.cancel();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void changePin(String currentPin, String newPin, String confirmPin) {
        // A null new PIN or a mismatched repeat never reaches the service, e.g. "1234" with "1243"
        // goes to the else branch.
        if(newPin != null && newPin.equals(confirmPin)){
            ChangeSecurityPinRequest request = new ChangeSecurityPinRequest();
            // confirmPin is only compared and is not part of the request.
            request.setOldPassword(currentPin);
            request.setNewPassword(newPin);
            // The callback is built with this presenter, which its shared error handling relies
            // on.
            pinService.call(request, new ServiceCallback<Void>(this) {
                @Override
                public void loadSuccess(Void data) {
                    view.showMessage(R.string.change_password_succussful);
                    view.changePinResult(true, newPin);
                }

                @Override
                public void errorHappened(ServiceError error) {
                    // The view restarts its flow first, then an error not handled by
                    // onServiceError is shown with the service's own message.
                    view.changePinResult(false, null);
                    if(!onServiceError(error)){
                        view.showError(error.getMessage());
                    }
                }
            });
        }else{
            view.showMessage(R.string.error_pin_and_repeat_are_not_equal);
            view.changePinResult(false, null);
        }
    }
}
