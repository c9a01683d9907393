/*
 * Pairs the forgot-password screen with its presenter. The activity implements View and calls
 * Presenter methods on user actions. The presenter answers asynchronously through the View
 * callbacks once a service returns or an SMS code arrives.
 */
package com.brivono.android.ui.password.forgot;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface ForgotPasswordContract {

    interface View extends IView {

        void callSupport();

        /**
         * password is the new PIN on success and null on failure.
         */
        void updateAfterResetPassword(boolean success, String password);

        void updateAfterReceiveSms(String code);

        void enablePendingSendingCode(boolean isPending);

        void updateAfterRequestSend();
    }

    interface Presenter extends IPresenter {

        String getSupportNumber();

        void callSupport();

        void getCode();

        void resetPassword(String resetCode, String newPassword, String newPasswordRepeat);

        void handleReceivedSms(String code);
    }

}
