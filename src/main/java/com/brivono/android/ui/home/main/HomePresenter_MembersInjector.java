/*
 * Fills the @Inject field of a HomePresenter after it is constructed, taking a FeedbackService
 * from its provider. injectMembers is the path HomePresenter_Factory uses; the static
 * injectFeedbackService sets the same field for a given instance and provider.
 */
package com.brivono.android.ui.home.main;

import com.brivono.android.data.remote.retrofit.FeedbackService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
    private static final boolean $assertionsDisabled;

    static {
        $assertionsDisabled = true;
    }

    private final Provider<FeedbackService> feedbackServiceProvider;

    public HomePresenter_MembersInjector(Provider<FeedbackService> feedbackServiceProvider) {
        if (!$assertionsDisabled && feedbackServiceProvider == null) throw new AssertionError();
        this.feedbackServiceProvider = feedbackServiceProvider;
    }

    public static MembersInjector<HomePresenter> create(
            Provider<FeedbackService> feedbackServiceProvider) {
        return new HomePresenter_MembersInjector(feedbackServiceProvider);
    }

    @Override
    public void injectMembers(HomePresenter instance) {
        // Unlike the skipped assertion checks, this check always runs and rejects a null target
        // before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.feedbackService = feedbackServiceProvider.get();
    }

    public static void injectFeedbackService(
            HomePresenter instance, Provider<FeedbackService> feedbackServiceProvider) {
        // There is no null check on instance here, so a null one fails on this assignment with a
        // plain NullPointerException.
        instance.feedbackService = feedbackServiceProvider.get();
    }
}
