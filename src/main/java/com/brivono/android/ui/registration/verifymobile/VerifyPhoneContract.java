/*
 * Defines both sides of the verification screen. View lists what the presenter can ask the screen
 * to show or do, such as errors, loading, navigation and timer updates. Presenter lists the
 * actions the screen triggers: code submission, resends, SMS handling and the edit-mode flag.
 */
package com.brivono.android.ui.registration.verifymobile;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface VerifyPhoneContract {

    interface View extends IView {
        void showErrorOfVerification(String message);

        void removeErrorOfVerificationCode();

        void showLoading(boolean active);

        void showEnterName();

        void showHome();

        void updateAfterReceiveSms(String text);

        void updateTimerAfterResendVerificationCode(int timerInSeconds);

        void onResendVerificationErrorHappened();

        void close();

        /**
         *
         * @return the mobile number being verified
         */
        String getMobileNumber();
    }

    interface Presenter extends IPresenter {

        /**
         * The activity starts its resend countdown from this value in onCreate.
         */
        int getTimerInSeconds();

        void verifyPhone(String verificationCode);

        void verifyEditPhone(String editVerificationCode);

        void resendCodeViaSms();

        void resendCodeViaCall();

        void handleReceivedSms(String text);

        boolean isInEditActivity();

        void setInEditActivity(boolean inEditActivity);
    }
}
