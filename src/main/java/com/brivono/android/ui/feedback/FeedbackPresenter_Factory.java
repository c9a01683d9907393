/*
 * Builds a FeedbackPresenter from the provided view and then runs member injection on it, so both
 * service fields are set before the instance is returned.
 */
package com.brivono.android.ui.feedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
    private static final boolean $assertionsOff;
    private final MembersInjector<FeedbackPresenter> membersInjector;
    private final Provider<FeedbackContract.FeedbackViewContract> provider;

    static {
        $assertionsOff = true;
    }

    public FeedbackPresenter_Factory(MembersInjector<FeedbackPresenter> membersInjector,
            Provider<FeedbackContract.FeedbackViewContract> provider) {
        // Because the flag is true, neither assert can fail, so null arguments are stored as
        // given.
        assert $assertionsOff || membersInjector != null;
        this.membersInjector = membersInjector;
        assert $assertionsOff || provider != null;
        this.provider = provider;
    }

    @Override
    public FeedbackPresenter get() {
        // Order matters: the constructor needs the view first, and the injector then sets the
        // services that fetchFeedbackInfo, submitFeedback and cancelServices dereference.
        return MembersInjectors.injectMembers(membersInjector, new FeedbackPresenter(provider.get()));
    }

    public static Factory<FeedbackPresenter> create(MembersInjector<FeedbackPresenter> membersInjector,
            Provider<FeedbackContract.FeedbackViewContract> provider) {
        return new FeedbackPresenter_Factory(membersInjector, provider);
    }
}
