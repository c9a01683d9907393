/*
 * Defines the calls between the edit-phone screen and its presenter. The view receives navigation,
 * number display and error-reset calls, and the presenter receives close and submit requests.
 */
package com.brivono.android.ui.home.profile.editphone;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface EditPhoneContract {

    interface View extends IView {
        void closeScreen();

        void openVerify();

        void updatePhoneText(String phoneNumber);

        void updateAfterError();
    }

    interface Presenter extends IPresenter {
        void closeButtonClicked();

        void submitForm(String phone);
    }
}
