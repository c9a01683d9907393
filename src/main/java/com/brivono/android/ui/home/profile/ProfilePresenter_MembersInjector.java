/*
 * Fills the nine injectable fields of a ProfilePresenter (local storage plus the user, logout,
 * avatar, title, id-edit and feedback services) from providers handed in at construction.
 * injectMembers sets all of them in one pass, calling each provider's get() once per injection.
 * The static inject methods instead set a single field from a provider the caller passes. A
 * presenter built by ProfilePresenter_Factory runs its constructor first, and these fields are
 * only written afterwards, so that constructor sees them all null.
 */
package com.brivono.android.ui.home.profile;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.EditIdService;
import com.brivono.android.data.remote.retrofit.FeedbackService;
import com.brivono.android.data.remote.retrofit.LogoutUserService;
import com.brivono.android.data.remote.retrofit.RemoveAvatarService;
import com.brivono.android.data.remote.retrofit.UpdateAvatarService;
import com.brivono.android.data.remote.retrofit.UpdateTitleRemoteService;
import com.brivono.android.data.remote.retrofit.UploadAvatarService;
import com.brivono.android.data.remote.retrofit.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see MembersInjector
 */
public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
    /**
     * Set true in the static block, which turns every null check in the constructor into a no-op.
     */
    private static final boolean $assertionsOff;
    private final Provider<PhonePayLocalStorage> localStorageProvider;
    private final Provider<UserService> userServiceProvider;
    private final Provider<LogoutUserService> logoutUserServiceProvider;
    private final Provider<RemoveAvatarService> removeAvatarServiceProvider;
    private final Provider<UploadAvatarService> uploadAvatarServiceProvider;
    private final Provider<UpdateAvatarService> updateAvatarServiceProvider;
    private final Provider<UpdateTitleRemoteService> updateTitleRemoteServiceProvider;
    private final Provider<EditIdService> editIdServiceProvider;
    private final Provider<FeedbackService> feedbackServiceProvider;

    /**
     * Keeps the providers rather than their values, so each injection calls get() again. Whether
     * two presenters share a service depends on how the provider itself was built.
     */
    public ProfilePresenter_MembersInjector(Provider<PhonePayLocalStorage> localStorageProvider, Provider<UserService> userServiceProvider, Provider<LogoutUserService> logoutUserServiceProvider, Provider<RemoveAvatarService> removeAvatarServiceProvider, Provider<UploadAvatarService> uploadAvatarServiceProvider, Provider<UpdateAvatarService> updateAvatarServiceProvider, Provider<UpdateTitleRemoteService> updateTitleRemoteServiceProvider, Provider<EditIdService> editIdServiceProvider, Provider<FeedbackService> feedbackServiceProvider) {
        if (!$assertionsOff && localStorageProvider == null) {
            throw new AssertionError();
        }
        this.localStorageProvider = localStorageProvider;
        if (!$assertionsOff && userServiceProvider == null) {
            throw new AssertionError();
        }
        this.userServiceProvider = userServiceProvider;
        if (!$assertionsOff && logoutUserServiceProvider == null) {
            throw new AssertionError();
        }
        this.logoutUserServiceProvider = logoutUserServiceProvider;
        if (!$assertionsOff && removeAvatarServiceProvider == null) {
            throw new AssertionError();
        }
        this.removeAvatarServiceProvider = removeAvatarServiceProvider;
        if (!$assertionsOff && uploadAvatarServiceProvider == null) {
            throw new AssertionError();
        }
        this.uploadAvatarServiceProvider = uploadAvatarServiceProvider;
        if (!$assertionsOff && updateAvatarServiceProvider == null) {
            throw new AssertionError();
        }
        this.updateAvatarServiceProvider = updateAvatarServiceProvider;
        if (!$assertionsOff && updateTitleRemoteServiceProvider == null) {
            throw new AssertionError();
        }
        this.updateTitleRemoteServiceProvider = updateTitleRemoteServiceProvider;
        if (!$assertionsOff && editIdServiceProvider == null) {
            throw new AssertionError();
        }
        this.editIdServiceProvider = editIdServiceProvider;
        if (!$assertionsOff && feedbackServiceProvider == null) {
            throw new AssertionError();
        }
        this.feedbackServiceProvider = feedbackServiceProvider;
    }

    /**
     * Static entry point that forwards all nine providers to the constructor in the same order.
     */
    public static MembersInjector<ProfilePresenter> create(Provider<PhonePayLocalStorage> localStorageProvider, Provider<UserService> userServiceProvider, Provider<LogoutUserService> logoutUserServiceProvider, Provider<RemoveAvatarService> removeAvatarServiceProvider, Provider<UploadAvatarService> uploadAvatarServiceProvider, Provider<UpdateAvatarService> updateAvatarServiceProvider, Provider<UpdateTitleRemoteService> updateTitleRemoteServiceProvider, Provider<EditIdService> editIdServiceProvider, Provider<FeedbackService> feedbackServiceProvider) {
        return new ProfilePresenter_MembersInjector(localStorageProvider, userServiceProvider, logoutUserServiceProvider, removeAvatarServiceProvider, uploadAvatarServiceProvider, updateAvatarServiceProvider, updateTitleRemoteServiceProvider, editIdServiceProvider, feedbackServiceProvider);
    }

    @Override
    public void injectMembers(ProfilePresenter instance) {
        // A null presenter is rejected with a NullPointerException instead of being skipped.
        if (instance != null) {
            // Fields are assigned in this fixed order. If one provider throws, the fields before
            // it are already written and the ones after it stay unset.
            instance.localStorage = this.localStorageProvider.get();
            instance.userService = this.userServiceProvider.get();
            instance.logoutUserService = this.logoutUserServiceProvider.get();
            instance.removeAvatarService = this.removeAvatarServiceProvider.get();
            instance.uploadAvatarService = this.uploadAvatarServiceProvider.get();
            instance.updateAvatarService = this.updateAvatarServiceProvider.get();
            // The UpdateTitleRemoteService provider feeds the field named updateTitleService.
            instance.updateTitleService = this.updateTitleRemoteServiceProvider.get();
            instance.editIdService = this.editIdServiceProvider.get();
            instance.feedbackService = this.feedbackServiceProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Sets only localStorage. Unlike injectMembers it does not test instance for null, so a null
     * instance fails on the assignment itself.
     */
    public static void injectLocalStorage(ProfilePresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
        instance.localStorage = localStorageProvider.get();
    }

    /**
     * Writes userService from the given provider. Each single-field method below follows the same
     * pattern and touches only the field it assigns.
     */
    public static void injectUserRepository(ProfilePresenter instance, Provider<UserService> userServiceProvider) {
        instance.userService = userServiceProvider.get();
    }

    public static void injectLogoutUserRepository(ProfilePresenter instance, Provider<LogoutUserService> logoutUserServiceProvider) {
        instance.logoutUserService = logoutUserServiceProvider.get();
    }

    public static void injectRemoveAvatarRepository(ProfilePresenter instance, Provider<RemoveAvatarService> removeAvatarServiceProvider) {
        instance.removeAvatarService = removeAvatarServiceProvider.get();
    }

    public static void injectUploadAvatarRepository(ProfilePresenter instance, Provider<UploadAvatarService> uploadAvatarServiceProvider) {
        instance.uploadAvatarService = uploadAvatarServiceProvider.get();
    }

    public static void injectUpdateAvatarRepository(ProfilePresenter instance, Provider<UpdateAvatarService> updateAvatarServiceProvider) {
        instance.updateAvatarService = updateAvatarServiceProvider.get();
    }

    /**
     * Writes updateTitleService, the same field injectMembers fills from
     * updateTitleRemoteServiceProvider.
     */
    public static void injectUpdateTitleRemoteRepository(ProfilePresenter instance, Provider<UpdateTitleRemoteService> updateTitleRemoteServiceProvider) {
        instance.updateTitleService = updateTitleRemoteServiceProvider.get();
    }

    public static void injectEditIdRepository(ProfilePresenter instance, Provider<EditIdService> editIdServiceProvider) {
        instance.editIdService = editIdServiceProvider.get();
    }

    public static void injectFeedbackService(ProfilePresenter instance, Provider<FeedbackService> feedbackServiceProvider) {
        instance.feedbackService = feedbackServiceProvider.get();
    }

    static {
        $assertionsOff = true;
    }
}
