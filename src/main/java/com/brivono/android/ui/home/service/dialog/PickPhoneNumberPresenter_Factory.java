/*
 * Builds PickPhoneNumberPresenter instances in two steps: the constructor receives the view from
 * the view provider, then the members injector fills the presenter's field dependencies. Nothing
 * is cached here, so every get() call yields a new presenter.
 */
package com.brivono.android.ui.home.service.dialog;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PickPhoneNumberPresenter_Factory
        implements Factory<PickPhoneNumberPresenter> {
    private final MembersInjector<PickPhoneNumberPresenter> membersInjector;
    private final Provider<PickPhoneNumberContract.View> viewProvider;

    public PickPhoneNumberPresenter_Factory(
            MembersInjector<PickPhoneNumberPresenter> membersInjector,
            Provider<PickPhoneNumberContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    /**
     * Field injection runs only after the constructor returns, so the constructor cannot rely on
     * the injected fields; injectMembers hands back the same presenter it was given.
     */
    @Override
    public PickPhoneNumberPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new PickPhoneNumberPresenter(viewProvider.get()));
    }

    public static Factory<PickPhoneNumberPresenter> create(
            MembersInjector<PickPhoneNumberPresenter> membersInjector,
            Provider<PickPhoneNumberContract.View> viewProvider) {
        return new PickPhoneNumberPresenter_Factory(membersInjector, viewProvider);
    }
}
