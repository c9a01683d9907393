/*
 * Pairs the screen's view and presenter: registerTitle sends a title, and the view answers with
 * showHome or onRegisterTitleFailure.
 */
package com.brivono.android.ui.registration.entername;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface EnterNameContract {

    interface View extends IView {
        void showHome();
        void onRegisterTitleFailure();
    }

    interface Presenter extends IPresenter {
        void registerTitle(String title);
    }
}
