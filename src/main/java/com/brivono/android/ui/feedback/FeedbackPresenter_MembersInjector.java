/*
 * Fills FeedbackPresenter's two service fields from providers, either both together through
 * injectMembers or one at a time through the static helpers. Each assignment takes a new value
 * from its provider, so whether presenters share service instances depends on how those providers
 * are bound.
 */
package com.brivono.android.ui.feedback;

import com.brivono.android.data.remote.retrofit.FeedbackTransactionService;
import com.brivono.android.data.remote.retrofit.GetFeedbackInfoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
    private static final boolean $assertionsOff;
    private final Provider<GetFeedbackInfoService> feedbackInfoServiceProvider;
    private final Provider<FeedbackTransactionService> transactionServiceProvider;

    static {
        $assertionsOff = true;
    }

    public FeedbackPresenter_MembersInjector(Provider<GetFeedbackInfoService> feedbackInfoServiceProvider,
                                             Provider<FeedbackTransactionService> transactionServiceProvider) {
        // These asserts cannot fail while the flag is true, so null providers are kept and only
        // fail when get is called on them.
        assert $assertionsOff || feedbackInfoServiceProvider != null;
        this.feedbackInfoServiceProvider = feedbackInfoServiceProvider;
        assert $assertionsOff || transactionServiceProvider != null;
        this.transactionServiceProvider = transactionServiceProvider;
    }

    public static MembersInjector<FeedbackPresenter> create(Provider<GetFeedbackInfoService> feedbackInfoServiceProvider,
                                                            Provider<FeedbackTransactionService> transactionServiceProvider) {
        return new FeedbackPresenter_MembersInjector(feedbackInfoServiceProvider, transactionServiceProvider);
    }

    @Override
    public void injectMembers(FeedbackPresenter instance) {
        // A null presenter is rejected explicitly; otherwise both fields are assigned, the info
        // service first.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.feedbackInfoService = this.feedbackInfoServiceProvider.get();
            instance.transactionService = this.transactionServiceProvider.get();
        }
    }

    /**
     * Sets only the info service and leaves the transaction service as it was; the instance is not
     * null-checked here.
     */
    public static void injectGetFeedbackInfo(FeedbackPresenter instance,
                                             Provider<GetFeedbackInfoService> provider) {
        instance.feedbackInfoService = provider.get();
    }

    /**
     * Counterpart that sets only the transaction service.
     */
    public static void injectFeedbackTransactionService(FeedbackPresenter instance,
                                                        Provider<FeedbackTransactionService> provider) {
        instance.transactionService = provider.get();
    }
}
