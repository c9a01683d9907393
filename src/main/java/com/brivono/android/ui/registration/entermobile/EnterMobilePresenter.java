/*
 * Registers the entered mobile number. registerMobile builds a request from the stored device id
 * and the number, sends it through the phone service, and reports the outcome to the view. The
 * services and local storage are field-injected after construction, so they are still null inside
 * the constructor.
 */
package com.brivono.android.ui.registration.entermobile;

import com.brivono.android.data.model.registration.RegisterPhoneNumberRequest;
import com.brivono.android.data.model.registration.RegisterPhoneNumberResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RegisterDeviceService;
import com.brivono.android.data.remote.retrofit.RegisterPhoneService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class EnterMobilePresenter extends BasePresenter implements EnterMobileContract.Presenter {

    @Inject
    RegisterDeviceService registerDeviceService;

    @Inject
    RegisterPhoneService registerPhoneService;

    @Inject
    PhonePayLocalStorage localStorage;

    EnterMobileContract.View view;

    /** Constructor of {@link EnterMobilePresenter} */
    @Inject
    public EnterMobilePresenter(EnterMobileContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void cancelServices() {
        // Cancels both services, including the device service, which this class does not otherwise
        // call.
        registerDeviceService.cancel();
        registerPhoneService.cancel();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void registerMobile(String number) {

        // Get the deviceId
        String deviceId = localStorage.loadDeviceId();

        RegisterPhoneNumberRequest request = new RegisterPhoneNumberRequest();
        request.setDeviceId(deviceId);
        request.setPhoneNumber(number);

        // Local storage is handed to the service again before each call.
        registerPhoneService.setLocalStorage(localStorage);
        // ServiceCallback receives this presenter; success leads to the view's openVerifyNumber,
        // and errors go to errorHappened.
        registerPhoneService.call(request, new ServiceCallback<RegisterPhoneNumberResponse>(this) {

            @Override
            public void loadSuccess(RegisterPhoneNumberResponse data) {
                onRegisterSuccess(data);
            }

            @Override
            public void errorHappened(ServiceError error) {
                // If onServiceError does not handle the error, its message is shown; either way
                // the view is told the request failed, so it leaves the loading state.
                if(!onServiceError(error))
                    view.showError(error.getMessage());
                view.onRegisterMobileFailure();
            }

            void onRegisterSuccess(RegisterPhoneNumberResponse response){
                view.openVerifyNumber();
            }

        });
    }

}
