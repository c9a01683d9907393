/*
 * Pairs the create-pin screen with its presenter: the view receives either success carrying the
 * pin or a bare failure, and the presenter takes the pin and its repeat.
 */
package com.brivono.android.ui.password.create;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface CreatePasswordContract {
    interface View extends IView {
        void onCreatePasswordSuccess(String pin);

        void onCreatePasswordFailure();
    }

    interface Presenter extends IPresenter {
        void createPassword(String password, String confirmedPassword);
    }
}
