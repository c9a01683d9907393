/*
 * Builds splash presenters: each get() constructs a new one with the provided view, then lets the
 * members injector set its injected fields.
 */
package com.brivono.android.ui.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> membersInjector;
    private final Provider<SplashContract.View> viewProvider;

    public SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector, Provider<SplashContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SplashPresenter get() {
        // The constructor only stores the view. The context, the services, the local storage and
        // the device info stay null until injectMembers runs, so the constructor must not use
        // them.
        return MembersInjectors.injectMembers(this.membersInjector, new SplashPresenter(this.viewProvider.get()));
    }

    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector, Provider<SplashContract.View> viewProvider) {
        return new SplashPresenter_Factory(membersInjector, viewProvider);
    }
}
