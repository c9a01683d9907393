/*
 * Drives the edit-phone screen: on start it shows the stored phone number, and on submit it sends
 * the number with the stored device id to UpdatePhoneRemoteService. On success it tells the view
 * to open verification. On failure it first stops the view's loading state, then shows the error
 * unless the base class's onServiceError handles it. The view arrives through the constructor,
 * while localStorage and updatePhoneService are set afterwards, so neither is available inside the
 * constructor.
 */
package com.brivono.android.ui.home.profile.editphone;

import com.brivono.android.data.model.registration.RegisterPhoneNumberRequest;
import com.brivono.android.data.model.registration.RegisterPhoneNumberResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.UpdatePhoneRemoteService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class EditPhonePresenter extends BasePresenter implements EditPhoneContract.Presenter {
    EditPhoneContract.View view;
    @Inject
    PhonePayLocalStorage localStorage;
    @Inject
    UpdatePhoneRemoteService updatePhoneService;

    @Inject
    public EditPhonePresenter(EditPhoneContract.View view) {
        this.view = view;
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void start() {
        // Passes the number in stored form; the view turns it into local form for display.
        view.updatePhoneText(localStorage.loadUserInfo().getPhoneNumber());
    }

    @Override
    public void cancelServices() {
        updatePhoneService.cancel();
    }

    @Override
    public void closeButtonClicked() {
        view.closeScreen();
    }

    @Override
    public void submitForm(String phone) {
        // The request pairs the submitted +98-form number with the device id read from local
        // storage.
        String deviceId = localStorage.loadDeviceId();

        RegisterPhoneNumberRequest request = new RegisterPhoneNumberRequest();
        request.setDeviceId(deviceId);
        request.setPhoneNumber(phone);

        // The callback is constructed with this presenter, and its results reach the view through
        // EditPhonePresenter.this.
        updatePhoneService.call(request, new ServiceCallback(this) {

            @Override
            public void loadSuccess(Object data) {
                // The cast expects a RegisterPhoneNumberResponse, and any other type throws
                // ClassCastException. The response contents are not read.
                onPhoneRegistered((RegisterPhoneNumberResponse) data);
            }

            public void onPhoneRegistered(RegisterPhoneNumberResponse response) {
                EditPhonePresenter.this.view.openVerify();
            }

            @Override
            public void errorHappened(ServiceError error) {
                // Loading is reset first, so the button recovers even when onServiceError handles
                // the error itself.
                EditPhonePresenter.this.view.updateAfterError();
                // A false return from onServiceError means it did not handle the error, so the
                // message is shown to the user.
                if (!EditPhonePresenter.this.onServiceError(error)) {
                    EditPhonePresenter.this.view.showError(error.getMessage());
                }
            }
        });
    }
}
