/*
 * Fills the two dependency fields of a PickPhoneNumberPresenter, the invite service and the local
 * storage, from providers given at construction. injectMembers sets both at once, while each
 * static helper sets one field from a provider passed per call. Every call asks the providers
 * again, so whether the same objects are reused depends on how those providers are scoped.
 */
package com.brivono.android.ui.home.service.dialog;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.InvitePeopleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickPhoneNumberPresenter_MembersInjector
        implements MembersInjector<PickPhoneNumberPresenter> {
    private final Provider<InvitePeopleService> inviteServiceProvider;
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public PickPhoneNumberPresenter_MembersInjector(
            Provider<InvitePeopleService> inviteServiceProvider,
            Provider<PhonePayLocalStorage> localStorageProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider is
        // accepted here and fails later, when injectMembers calls get() on it.
        assert inviteServiceProvider != null;
        this.inviteServiceProvider = inviteServiceProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
    }

    public static MembersInjector<PickPhoneNumberPresenter> create(
            Provider<InvitePeopleService> inviteServiceProvider,
            Provider<PhonePayLocalStorage> localStorageProvider) {
        return new PickPhoneNumberPresenter_MembersInjector(inviteServiceProvider, localStorageProvider);
    }

    @Override
    public void injectMembers(PickPhoneNumberPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.invitePeopleService = inviteServiceProvider.get();
        instance.localStorage = localStorageProvider.get();
    }

    /**
     * Neither static helper checks instance for null, so a null instance fails with a plain
     * NullPointerException on the field assignment.
     */
    public static void injectInviteService(
            PickPhoneNumberPresenter instance, Provider<InvitePeopleService> inviteServiceProvider) {
        instance.invitePeopleService = inviteServiceProvider.get();
    }

    public static void injectLocalStorage(
            PickPhoneNumberPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
        instance.localStorage = localStorageProvider.get();
    }
}
