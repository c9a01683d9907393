/*
 * MVP contract for the profile screen. The View implementation forwards user actions to Presenter,
 * and Presenter answers by calling View methods that navigate, open or dismiss dialogs, or refresh
 * displayed values. The two interfaces are the only link between them, so any new screen action
 * needs a method on each side.
 */
package com.brivono.android.ui.home.profile;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

import java.io.File;

public interface ProfileContract {


    /**
     * Methods ending in Clicked take no arguments and react to a tap. The others carry input or
     * state, such as feedback text, a phone number, an avatar file, or fingerprint flags.
     */
    interface Presenter extends IPresenter {

        void logoutClicked();

        void sendFeedbackClicked();

        void sendFeedback(String feedback);

        void forgotSecurityPinClicked();

        void securityPinClicked();

        /**
         * Synchronous queries that the view can call directly to decide what to show; these do not
         * call back into View.
         */
        boolean isSecurityPinSet();

        void removeSecurityPinClicked();

        void inviteClicked();

        void privacyPolicyClicked();

        void aboutUsClicked();

        void supportClicked();

        void pickAvatarFromGalleryClicked();

        void uploadAvatar(File file);

        void removeAvatarClicked();

        void logoutUser();

        void captureAvatarClicked();

        boolean userHasAvatar();

        void avatarClicked();

        void userIdClicked();

        void userPhoneClicked();

        void userNameClicked();

        void saveUserPhone(String phone);

        void loadUser();

        void saveSecurityPinExist(boolean securityPinExist);

        boolean isFingerPrintEnabled();

        void enableFingerPrint(boolean fingerPrintEnable);

        /**
         * Unlike enableFingerPrint, this variant also takes a password together with the enable
         * flag.
         */
        void saveFingerPrint(boolean fingerPrintEnable, String password);

        void initFingerPrint();
    }

    /**
     * Every method returns void, so the presenter only pushes commands and values such as an
     * avatar path, phone number, title or version string to the screen.
     */
    interface View extends IView {

        void startCreateSecurityPin();

        void startChangeSecurityPin();

        void openInvitePage();

        void openPrivacyPolicy();

        void openAboutUs();

        void openFeedback();

        void reloadingFeedbackDialog();

        void dismissFeedbackDialog();

        void openAvatarOptions();

        void openGalleryToPickAvatar();

        void removeAvatar();

        void openCameraAndCaptureAvatar();

        void updateAvatar(String avatarPath);

        void updateUserId(String phoneNumber);

        void updateUserPhone(String phoneNumber);

        void openUserNameEdit();

        void reloadingUserTitleDialog();

        void dismissUserTitleDialog();

        void openUserIdEdit();

        void reloadingUserIdDialog();

        void dismissUserIdDialog();

        void openLogoutConfirm();

        void logout();

        void updateUserTitle(String title);

        void openUserPhoneEdit();

        void openForgotPassword();

        /**
         * Takes a flag rather than text, so the view chooses the wording itself depending on
         * whether a security PIN exists.
         */
        void updatePasswordExistTitle(boolean exist);

        void openRemovePassword();

        void updateCallCenterView(String number);

        void startEnterPasswordForFingerPrint();

        void startCreatePasswordForFingerPrint();

        void showFingerPrint(boolean fingerPrintEnable);

        void requestFingerPrintPermission();

        void updateFingerPrint(boolean fingerPrintEnable);

        void initFingerPrint();

        void updateVersion(String version);

        void dialSupport(String number);
    }

}
