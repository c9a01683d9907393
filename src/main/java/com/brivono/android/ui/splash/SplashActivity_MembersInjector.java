/*
 * Fills a splash activity's injected fields from two providers. The base activity's local storage
 * is set through that class's static helper, then the presenter is set.
 */
package com.brivono.android.ui.splash;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<PhonePayLocalStorage> localStorageProvider;
    private final Provider<SplashPresenter> presenterProvider;

    public SplashActivity_MembersInjector(Provider<PhonePayLocalStorage> localStorageProvider, Provider<SplashPresenter> presenterProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider fails
        // later, at injection.
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<PhonePayLocalStorage> localStorageProvider, Provider<SplashPresenter> presenterProvider) {
        return new SplashActivity_MembersInjector(localStorageProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // A null activity fails with NullPointerException rather than being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            PhonepayActivity_MembersInjector.injectLocalStorage(instance, this.localStorageProvider);
            // Each call takes a new get() from the provider, so whether the presenter is shared
            // depends on that provider.
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(SplashActivity instance, Provider<SplashPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
