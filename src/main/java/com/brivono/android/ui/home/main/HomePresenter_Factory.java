/*
 * Builds HomePresenter instances: each get constructs a new presenter from the view provider and
 * then runs the members injector on it, so the constructor-injected view is in place before the
 * feedbackService field is set.
 */
package com.brivono.android.ui.home.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    /**
     * Set true once, so the constructor's two null checks never throw.
     */
    private static final boolean $assertionsDisabled;

    static {
        $assertionsDisabled = true;
    }

    private final MembersInjector<HomePresenter> membersInjector;
    private final Provider<HomeContract.View> provider;

    public HomePresenter_Factory(
            MembersInjector<HomePresenter> membersInjector, Provider<HomeContract.View> provider) {
        if (!$assertionsDisabled && membersInjector == null) throw new AssertionError();
        this.membersInjector = membersInjector;
        if (!$assertionsDisabled && provider == null) throw new AssertionError();
        this.provider = provider;
    }

    @Override
    public HomePresenter get() {
        // Construction must come first because injectMembers needs an existing instance; the view
        // is fetched from the provider anew on every call.
        return MembersInjectors.injectMembers(membersInjector, new HomePresenter(provider.get()));
    }

    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> membersInjector, Provider<HomeContract.View> provider) {
        return new HomePresenter_Factory(membersInjector, provider);
    }
}
