package com.brivono.android.ui.registration.entermobile;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

/**
 * The presenter talks to the screen only through View, and the screen reaches the presenter
 * through Presenter.
 */
public interface EnterMobileContract {

    interface View extends IView {
        /** Opens verify number activity */
        void openVerifyNumber();

        /** called when register mobile has failed. */
        void onRegisterMobileFailure();
    }

    interface Presenter extends IPresenter {
        /** Attempts to register the given mobile number. */
        void registerMobile(String number);
    }
}
