/*
 * Sends a new security pin to the server through CreateSecurityPinService and reports the outcome
 * to the view. The view comes in through the constructor; the service and local storage are set
 * afterwards by field injection, so they are still null while the constructor runs.
 */
package com.brivono.android.ui.password.create;

import com.brivono.android.R;
import com.brivono.android.data.model.securitypin.CreateSecurityPinRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.CreateSecurityPinService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class CreatePasswordPresenter extends BasePresenter implements CreatePasswordContract.Presenter {

    private CreatePasswordContract.View view;

    @Inject
    CreateSecurityPinService securityPinService;

    @Inject
    PhonePayLocalStorage localStorage;


    @Inject
    public CreatePasswordPresenter(CreatePasswordContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        super.start();

    }

    @Override
    public void cancelServices() {
        securityPinService.cancel();
    }

    @Override
    public IView getView() {
        return this.view;
    }

    @Override
    public void createPassword(final String password, String confirmedPassword) {
        // Checked again here even though the activity compares the entries; a null or mismatched
        // pin never starts a request.
        if (password == null || !password.equals(confirmedPassword)) {
            view.showMessage(R.string.error_pin_and_repeat_are_not_equal);
            return;
        }

        CreateSecurityPinRequest request = new CreateSecurityPinRequest();
        request.setPassword(password);
        // The callback is built with this presenter; on success it hands the same pin back so the
        // view can return it to its caller.
        securityPinService.call(request, new ServiceCallback<Void>(this) {
            @Override
            public void loadSuccess(Void response) {
                view.onCreatePasswordSuccess(password);
            }

            @Override
            public void errorHappened(final ServiceError error) {
                // Failure is reported first, so the view leaves its loading state even when
                // onServiceError handles the error.
                view.onCreatePasswordFailure();

                // When the base handler takes the error, no message is shown here.
                if (onServiceError(error)) {
                    return;
                }

                // Every code falls to default, which shows the server's message.
                switch (error.getCode()) {
                    default:
                        view.showError(error.getMessage());
                        break;
                }
            }
        });
    }
}
