/*
 * Fills an EditPhoneActivity's injected fields: the local storage field, set through
 * PhonepayActivity_MembersInjector, and the presenter. Each injectMembers call runs get() on both
 * providers, so whether the activity shares its presenter with anything else depends on the
 * provider supplied.
 */
package com.brivono.android.ui.home.profile.editphone;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see MembersInjector
 */
public final class EditPhoneActivity_MembersInjector implements MembersInjector<EditPhoneActivity> {
    private static final boolean $assertionsOff;
    private final Provider<PhonePayLocalStorage> localStorageProvider;
    private final Provider<EditPhonePresenter> presenterProvider;

    public EditPhoneActivity_MembersInjector(Provider<PhonePayLocalStorage> localStorageProvider, Provider<EditPhonePresenter> presenterProvider) {
        // $assertionsOff is true from the static block, so neither provider is null-checked here.
        if ($assertionsOff || localStorageProvider != null) {
            this.localStorageProvider = localStorageProvider;
            if (!$assertionsOff && presenterProvider == null) {
                throw new AssertionError();
            }
            this.presenterProvider = presenterProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<EditPhoneActivity> create(Provider<PhonePayLocalStorage> localStorageProvider, Provider<EditPhonePresenter> presenterProvider) {
        return new EditPhoneActivity_MembersInjector(localStorageProvider, presenterProvider);
    }

    @Override
    public void injectMembers(EditPhoneActivity instance) {
        if (instance != null) {
            // Storage is written before the presenter; a null activity is rejected with
            // NullPointerException before either field is set.
            PhonepayActivity_MembersInjector.injectLocalStorage(instance, this.localStorageProvider);
            instance.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Sets only presenter and skips the null check that injectMembers makes.
     */
    public static void injectPresenter(EditPhoneActivity instance, Provider<EditPhonePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    static {
        $assertionsOff = true;
    }
}
