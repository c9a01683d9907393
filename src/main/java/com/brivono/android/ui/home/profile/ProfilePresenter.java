/*
 * Drives the profile screen: it reads and rewrites the cached UserInfo in local storage, calls the
 * remote services for profile edits, and tells the view what to show. Each edit follows the same
 * shape: build a request, call a service with a ServiceCallback, and only on success write the
 * change into the cached UserInfo and update the view; on failure the base presenter's
 * onServiceError gets the error first and the view shows the message only if it returns false.
 * Every change to cached user data loads the whole UserInfo, modifies one field and saves it back.
 * Fingerprint state is kept as an encrypted PIN plus its IV and a mode flag.
 */
package com.brivono.android.ui.home.profile;

import android.util.Base64;

import com.brivono.android.R;
import com.brivono.android.data.database.AppDatabase;
import com.brivono.android.data.model.user.FeedbackRequest;
import com.brivono.android.data.model.user.UpdateAvatarRequest;
import com.brivono.android.data.model.user.UpdateAvatarResponse;
import com.brivono.android.data.model.user.UpdateIdRequest;
import com.brivono.android.data.model.user.UpdateTitleRequest;
import com.brivono.android.data.model.user.UploadAvatarResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.EditIdService;
import com.brivono.android.data.remote.retrofit.FeedbackService;
import com.brivono.android.data.remote.retrofit.LogoutUserService;
import com.brivono.android.data.remote.retrofit.RemoveAvatarService;
import com.brivono.android.data.remote.retrofit.UpdateAvatarService;
import com.brivono.android.data.remote.retrofit.UpdateTitleRemoteService;
import com.brivono.android.data.remote.retrofit.UploadAvatarService;
import com.brivono.android.data.remote.retrofit.UserService;
import com.brivono.android.keystore.EnCryptor;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.model.UserInfo;
import com.brivono.common.data.model.UserMerchantInfo;
import com.brivono.common.data.remote.ServiceCallback;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.Utils;
import com.brivono.common.util.fingerprint.FingerPrintInitializer;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

/**
 * Created through injection with the view; the service and storage fields are filled by field
 * injection, so they are only usable after the injector has run.
 */
public class ProfilePresenter extends BasePresenter implements ProfileContract.Presenter {

    @Inject
    PhonePayLocalStorage localStorage;

    /*services begin*/
    @Inject
    UserService userService;

    @Inject
    LogoutUserService logoutUserService;

    @Inject
    RemoveAvatarService removeAvatarService;

    @Inject
    UploadAvatarService uploadAvatarService;

    @Inject
    UpdateAvatarService updateAvatarService;

    @Inject
    UpdateTitleRemoteService updateTitleService;

    @Inject
    EditIdService editIdService;

    @Inject
    FeedbackService feedbackService;
    /*services end*/

    private ProfileContract.View view;
    /**
     * Guards loadUser so the network fetch happens once; reset to false when that fetch fails so a
     * later call retries.
     */
    private boolean userLoaded;

    @Inject
    public ProfilePresenter(ProfileContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Starting the screen only sets up the fingerprint section; user data is loaded separately
        // through loadUser.
        initFingerPrint();
    }

    @Override
    public void cancelServices() {
        // Cancels every injected service so no callback reaches the view after the screen goes
        // away.
        userService.cancel();
        logoutUserService.cancel();
        removeAvatarService.cancel();
        uploadAvatarService.cancel();
        updateAvatarService.cancel();
        updateTitleService.cancel();
        editIdService.cancel();
        feedbackService.cancel();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void saveSecurityPinExist(boolean value) {
        // Reload-modify-save keeps other fields of the stored UserInfo as they are; only the
        // password flag changes.
        UserInfo userInfo = localStorage.loadUserInfo();
        userInfo.setPasswordExist(value);
        localStorage.saveUserInfo(userInfo);
    }

    @Override
    public boolean userHasAvatar() {
        UserInfo userInfo = localStorage.loadUserInfo();
        return Utils.isNullOrEmpty(userInfo.getAvatarUrl());
    }

    @Override
    public boolean isSecurityPinSet() {
        UserInfo userInfo = localStorage.loadUserInfo();
        return userInfo.isPasswordExist();
    }

    @Override
    public boolean isFingerPrintEnabled() {
        return localStorage.isFingerPrintMode();
    }

    @Override
    public void avatarClicked() {
        view.openAvatarOptions();
    }

    @Override
    public void pickAvatarFromGalleryClicked() {
        view.openGalleryToPickAvatar();
    }

    @Override
    public void captureAvatarClicked() {
        view.openCameraAndCaptureAvatar();
    }

    @Override
    public void removeAvatarClicked() {
        removeAvatar();
    }

    @Override
    public void userNameClicked() {
        view.openUserNameEdit();
    }

    @Override
    public void userIdClicked() {
        view.openUserIdEdit();
    }

    @Override
    public void userPhoneClicked() {
        view.openUserPhoneEdit();
    }

    @Override
    public void securityPinClicked() {
        // Routes the same click to change or create depending on the cached password flag.
        if (isSecurityPinSet())
            view.startChangeSecurityPin();
        else
            view.startCreateSecurityPin();
    }

    @Override
    public void removeSecurityPinClicked() {
        view.openRemovePassword();
    }

    @Override
    public void forgotSecurityPinClicked() {
        view.openForgotPassword();
    }

    @Override
    public void supportClicked() {
        // The number comes from the cached remote settings, not from the user record.
        view.dialSupport(localStorage.loadRemoteSettings().getCallCenterNumber());
    }

    @Override
    public void sendFeedbackClicked() {
        view.openFeedback();
    }

    @Override
    public void aboutUsClicked() {
        view.openAboutUs();
    }

    @Override
    public void privacyPolicyClicked() {
        view.openPrivacyPolicy();
    }

    @Override
    public void logoutClicked() {
        view.openLogoutConfirm();
    }

    @Override
    public void initFingerPrint() {
        // The body is wrapped so that any Exception or LinkageError while touching fingerprint
        // support hides the section rather than crashing the screen.
        try {
            if (!FingerPrintInitializer.getInstance().isFingerSupported()) {
                // No return follows, so initFingerPrint and updateFingerPrint on the view still
                // run after the section is hidden.
                view.showFingerPrint(false);
            }
            if (FingerPrintInitializer.getInstance() != null) {
                view.initFingerPrint();
            }
            // The switch is synced with the stored mode flag each time.
            view.updateFingerPrint(localStorage.isFingerPrintMode());
        } catch (LinkageError | Exception e) {
            view.showFingerPrint(false);
        }
    }

    @Override
    public void enableFingerPrint(boolean enable) {
        if (enable) {
            // Without permission the switch is turned back off and permission is requested; the
            // user has to toggle again afterwards.
            if (!FingerPrintInitializer.getInstance().isFingerPermissionGranted()) {
                view.updateFingerPrint(false);
                view.requestFingerPrintPermission();
            } else {
                UserInfo userInfo = localStorage.loadUserInfo();
                // With permission, enabling needs a PIN first: an existing one is entered,
                // otherwise one is created, and the screen that collects it is expected to call
                // saveFingerPrint with enable set to true.
                if (userInfo.isPasswordExist()) {
                    view.startEnterPasswordForFingerPrint();
                } else {
                    view.startCreatePasswordForFingerPrint();
                }
            }

        } else {
            // Disabling goes through the same save path with no PIN, so ciphertext and IV are
            // rewritten too.
            saveFingerPrint(false, null);
        }
    }

    @Override
    public void saveUserPhone(String newPhoneNumber) {
        UserInfo userInfo = localStorage.loadUserInfo();
        userInfo.setPhoneNumber(newPhoneNumber);
        localStorage.saveUserInfo(userInfo);
    }

    @Override
    public void inviteClicked() {
        view.openInvitePage();
    }

    @Override
    public void saveFingerPrint(boolean enable, String pin) {
        try {
            // A null PIN is replaced by a fixed literal so encryption always has input.
            if (pin == null) {
                pin = "xxxx";
            }
            // A new EnCryptor is made per save, and its IV is read after encrypting, so ciphertext
            // and IV stored together always belong to the same encryption.
            EnCryptor enCryptor = new EnCryptor();
            byte[] encryptedText = enCryptor.encryptText("ALIAS_PHONEPAY", pin);
            // Both values are Base64 text so they fit string storage; reading them back needs
            // decoding with the same flags.
            localStorage.saveSecurityPin(Base64.encodeToString(encryptedText, Base64.DEFAULT));
            localStorage.saveSecurityPinIV(Base64.encodeToString(enCryptor.getIv(), Base64.DEFAULT));
            // The mode flag is written last, so when encryption throws the flag keeps its old
            // value and only the error message is shown.
            localStorage.saveFingerPrintMode(enable);
        } catch (UnrecoverableEntryException | NoSuchAlgorithmException | NoSuchProviderException | KeyStoreException | IOException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | SignatureException | IllegalBlockSizeException | BadPaddingException e) {
            view.showMessage(R.string.error_storing_pin);
        }
    }

    @Override
    public void loadUser() {
        // First call: show cached data at once, then refresh from the server; later calls only
        // redraw from cache.
        if (!userLoaded) {
            userLoaded = true;
            handleUserResponse(localStorage.loadUserInfo());
            userService.call(null, new ServiceCallback(this) {
                @Override
                public void loadSuccess(Object response) {
                    handleUserLoaded((UserInfo) response);
                }

                public void handleUserLoaded(UserInfo userInfo) {
                    // The base callback's success handling runs before the view is refreshed with
                    // the server's data.
                    super.loadSuccess(userInfo);
                    ProfilePresenter.this.handleUserResponse(userInfo);
                    // Only the merchant QR code is written back to storage here; the other server
                    // values update the view without being saved by this method.
                    if (userInfo.getUserMerchantInfo() != null) {
                        saveQrCode(userInfo.getUserMerchantInfo().getQrcode());
                    }
                }

                @Override
                public void errorHappened(ServiceError error) {
                    // Resetting the flag lets the next loadUser call try the network again.
                    userLoaded = false;
                    ProfilePresenter.this.onServiceError(error);
                }
            });
        } else
            handleUserResponse(localStorage.loadUserInfo());
    }

    /**
     * Replaces any stored merchant info with a fresh object holding only this QR code.
     */
    private void saveQrCode(Long qrcode) {
        UserInfo userInfo = localStorage.loadUserInfo();
        UserMerchantInfo userMerchantInfo = new UserMerchantInfo();
        userMerchantInfo.setQrcode(qrcode);
        userInfo.setUserMerchantInfo(userMerchantInfo);
        localStorage.saveUserInfo(userInfo);
    }

    @Override
    public void uploadAvatar(File file) {
        // The loading indicator stays on across both steps: upload, then updateAvatar; it is
        // turned off by updateAvatar's callbacks or by an upload error.
        view.setLoadingIndicator(true);
        // The file is set on the service before call, which uploads it.
        uploadAvatarService.setFileToUpload(file);
        uploadAvatarService.call(null, null, null, new ServiceCallback(this) {
            @Override
            public void loadSuccess(Object response) {
                onAvatarUploaded((UploadAvatarResponse) response);
            }

            public void onAvatarUploaded(UploadAvatarResponse response){
                ProfilePresenter.this.updateAvatar(response);
            }

            @Override
            public void errorHappened(ServiceError error) {
                view.setLoadingIndicator(false);
                if (!ProfilePresenter.this.onServiceError(error))
                    view.showError(error.getMessage());
            }
        }, "IDENTITY");
    }

    public void updateAvatar(UploadAvatarResponse uploadResponse){
        UpdateAvatarRequest updateAvatarRequest = new UpdateAvatarRequest();
        // The upload response's image id is converted with Long.valueOf, which throws
        // NumberFormatException if the id is not a decimal number.
        updateAvatarRequest.setImageId(Long.valueOf(uploadResponse.getImageId()));
        updateAvatarService.call(updateAvatarRequest, new ServiceCallback(this) {
            @Override
            public void loadSuccess(Object response) {
                handleAvatarUpdated((UpdateAvatarResponse) response);
            }

            public void handleAvatarUpdated(UpdateAvatarResponse response) {
                view.setLoadingIndicator(false);
                // The cached user is updated only after the server confirms, so storage never
                // holds an avatar URL the server rejected.
                UserInfo userInfo = localStorage.loadUserInfo();
                userInfo.setAvatarUrl(response.getAvatarUrl());
                localStorage.saveUserInfo(userInfo);
                view.updateAvatar(response.getAvatarUrl());
            }

            @Override
            public void errorHappened(ServiceError error) {
                view.setLoadingIndicator(false);
                if (!ProfilePresenter.this.onServiceError(error))
                    view.showError(error.getMessage());
            }
        });
    }

    public void removeAvatar() {
        view.setLoadingIndicator(true);
        removeAvatarService.call(null, new ServiceCallback(this) {
            @Override
            public void loadSuccess(Object response) {
                handleAvatarRemoved((Void) response);
            }

            public void handleAvatarRemoved(Void response) {
                view.setLoadingIndicator(false);
                UserInfo userInfo = localStorage.loadUserInfo();
                // A null URL in the cache marks that the user has no avatar.
                userInfo.setAvatarUrl(null);
                localStorage.saveUserInfo(userInfo);
                view.removeAvatar();
            }

            @Override
            public void errorHappened(ServiceError error) {
                view.setLoadingIndicator(false);
                if (!ProfilePresenter.this.onServiceError(error))
                    view.showError(error.getMessage());
            }
        });
    }

    /**
     * Local title and view change only after the server confirms; on error the dialog is reloaded
     * so the user can retry.
     */
    public void updateTitle(final String title) {
        UpdateTitleRequest updateTitleRequest = new UpdateTitleRequest();
        updateTitleRequest.setTitle(title);

        updateTitleService.call(updateTitleRequest, new ServiceCallback(this) {
            @Override
            public void loadSuccess(Object o) {
                handleTitleUpdated((Void) o);
            }

            public void handleTitleUpdated(Void response) {
                UserInfo userInfo = localStorage.loadUserInfo();
                userInfo.setTitle(title);
                localStorage.saveUserInfo(userInfo);
                view.updateUserTitle(title);
                view.dismissUserTitleDialog();
                view.showMessage(R.string.msg_user_title_updated);
            }

            @Override
            public void errorHappened(ServiceError error) {
                view.reloadingUserTitleDialog();
                if (!ProfilePresenter.this.onServiceError(error))
                    view.showError(error.getMessage());
            }
        });
    }

    public void updateId(final String identifier) {
        // Empty identifiers are rejected before any request is sent.
        if (StringHelper.isEmpty(identifier)) {
            view.showMessage(R.string.error_empty_id);
            return;
        }

        UpdateIdRequest updateIdRequest = new UpdateIdRequest();
        updateIdRequest.setIdentifier(identifier);

        editIdService.call(updateIdRequest, new ServiceCallback(this) {
            @Override
            public void loadSuccess(Object o) {
                handleIdUpdated((Void) o);
            }

            public void handleIdUpdated(Void response) {
                UserInfo userInfo = localStorage.loadUserInfo();
                userInfo.setIdentifier(identifier);
                localStorage.saveUserInfo(userInfo);
                // The dialog closes before the new identifier is shown and the confirmation
                // appears.
                view.dismissUserIdDialog();
                view.updateUserId(identifier);
                view.showMessage(R.string.msg_user_id_updated);
            }

            @Override
            public void errorHappened(ServiceError error) {
                view.reloadingUserIdDialog();
                if (!ProfilePresenter.this.onServiceError(error))
                    view.showError(error.getMessage());
            }
        });
    }

    @Override
    public void sendFeedback(String messege) {
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.setMessage(messege);

        feedbackService.call(feedbackRequest, new ServiceCallback(this) {
            @Override
            public void loadSuccess(Object o) {
                handleFeedbackSent((Void) o);
            }

            public void handleFeedbackSent(Void response) {
                // The base callback's success handling runs before the dialog is closed.
                super.loadSuccess(response);
                view.dismissFeedbackDialog();
                view.showMessage(R.string.msg_feedback_sent);
            }

            @Override
            public void errorHappened(ServiceError error) {
                view.reloadingFeedbackDialog();
                if (!ProfilePresenter.this.onServiceError(error))
                    view.showError(error.getMessage());
            }
        });
    }

    @Override
    public void logoutUser() {
        // Both success and failure clear local storage, delete the database and log out, so a
        // failed server call never keeps the user signed in locally.
        logoutUserService.call(null, new ServiceCallback(this) {
            @Override
            public void loadSuccess(Object o) {
                handleLogout((Void) o);
            }

            public void handleLogout(Void o) {
                localStorage.clear();
                AppDatabase.getAppDatabase().deleteDatabase();
                view.logout();
            }

            @Override
            public void errorHappened(ServiceError error) {
                localStorage.clear();
                AppDatabase.getAppDatabase().deleteDatabase();
                view.logout();
            }
        });
    }

    /**
     * Pushes every displayed profile value to the view from one UserInfo; used for both cached and
     * server data.
     */
    public void handleUserResponse(UserInfo userInfo) {
        view.updateAvatar(userInfo.getAvatarUrl());
        view.updateUserTitle(userInfo.getTitle());
        view.updateUserId(userInfo.getIdentifier());
        view.updateUserPhone(userInfo.getPhoneNumber());
        view.updatePasswordExistTitle(userInfo.isPasswordExist());
        // The call-center number is read from cached remote settings rather than from the UserInfo
        // passed in.
        view.updateCallCenterView(localStorage.loadRemoteSettings().getCallCenterNumber());
        // The version shown is a constant string literal, not read from the package at runtime.
        view.updateVersion("2.14.0");
    }
}
