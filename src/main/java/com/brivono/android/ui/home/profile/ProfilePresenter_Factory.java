/*
 * Builds ProfilePresenter instances: get() pulls a view from viewProvider, passes it to the
 * constructor, then hands the new object to the members injector so its fields are filled before
 * it is returned. Nothing is cached, so every get() creates a fresh presenter with freshly
 * injected fields.
 */
package com.brivono.android.ui.home.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * @see Factory
 */
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
    private static final boolean $assertionsOff;
    private final MembersInjector<ProfilePresenter> membersInjector;
    private final Provider<ProfileContract.View> viewProvider;

    public ProfilePresenter_Factory(MembersInjector<ProfilePresenter> membersInjector, Provider<ProfileContract.View> viewProvider) {
        // With $assertionsOff true from the static block, neither null check can throw, and both
        // providers are stored exactly as passed.
        if ($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            if (!$assertionsOff && viewProvider == null) {
                throw new AssertionError();
            }
            this.viewProvider = viewProvider;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public ProfilePresenter get() {
        // Construction comes first and field injection second, so the presenter's constructor runs
        // before any injected field is set.
        return MembersInjectors.injectMembers(this.membersInjector, new ProfilePresenter(this.viewProvider.get()));
    }

    public static Factory<ProfilePresenter> create(MembersInjector<ProfilePresenter> membersInjector, Provider<ProfileContract.View> viewProvider) {
        return new ProfilePresenter_Factory(membersInjector, viewProvider);
    }

    static {
        $assertionsOff = true;
    }
}
