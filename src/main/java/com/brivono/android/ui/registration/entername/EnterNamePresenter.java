/*
 * Sends the entered name to the server and reports the outcome to the view. registerTitle wraps
 * the name in a RegisterTitleRequest and calls RegisterTitleService with a callback. On success
 * the callback stores the registration step "COMPLETE" and tells the view to go home. On error it
 * runs the shared error handling, may show a message, and then always resets the view.
 * localStorage and registerTitleService are set by member injection only after the constructor
 * returns.
 */
package com.brivono.android.ui.registration.entername;

import com.brivono.android.data.model.registration.RegisterTitleRequest;
import com.brivono.android.data.model.registration.RegisterTitleResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RegisterTitleService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class EnterNamePresenter extends BasePresenter implements EnterNameContract.Presenter {

    EnterNameContract.View view;

    @Inject
    PhonePayLocalStorage localStorage;
    @Inject
    RegisterTitleService registerTitleService;

    /**
     * Only the view is set here; the two injected fields are still null until
     * EnterNamePresenter_Factory runs the members injector, so they must not be used in this
     * constructor.
     */
    @Inject
    public EnterNamePresenter(EnterNameContract.View view) {
        this.view = view;
    }

    @Override
    public void cancelServices() {
        // Cancels through the shared service instance, which is the same object for every
        // presenter this component builds.
        registerTitleService.cancel();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void start() {
    }

    @Override
    public void registerTitle(String title) {
        RegisterTitleRequest request = new RegisterTitleRequest();
        request.setTitle(title);
        // The callback is constructed with this presenter; onRegistered below is an extra helper
        // on the anonymous class and is only called from loadSuccess.
        registerTitleService.call(request, new ServiceCallback<RegisterTitleResponse>(this) {
            @Override
            public void loadSuccess(RegisterTitleResponse registerTitleResponse) {
                onRegistered(registerTitleResponse);
            }

            public void onRegistered(RegisterTitleResponse response) {
                // The step is saved before showHome, because showHome finishes the activity and
                // clears the task.
                EnterNamePresenter.this.localStorage.saveRegistrationStep("COMPLETE");
                EnterNamePresenter.this.view.showHome();
            }

            @Override
            public void errorHappened(ServiceError error) {
                // The presenter's shared error handling goes first. The message is shown only when
                // onServiceError returns false; either way the button leaves its loading state.
                if (!EnterNamePresenter.this.onServiceError(error)) {
                    EnterNamePresenter.this.view.showError(error.getMessage());
                }
                EnterNamePresenter.this.view.onRegisterTitleFailure();
            }
        });
    }

}
