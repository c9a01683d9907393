/*
 * Drives the feedback screen: initData reads a key from the launching Intent and fetches the
 * feedback details, which are cached and pushed to the view. submitFeedback posts the user's
 * description, the selected question ids and the vote stored by setVote. Both network calls use
 * service fields that are filled by member injection after construction. On failure, each call
 * gives the base presenter's onServiceError the first chance to handle the error and shows the
 * message itself only when that returns false.
 */
package com.brivono.android.ui.feedback;

import android.content.Intent;
import android.os.Bundle;

import com.brivono.android.R;
import com.brivono.android.data.model.user.FeedbackDetails;
import com.brivono.android.data.model.user.FeedbackTransactionRequest;
import com.brivono.android.data.remote.retrofit.FeedbackTransactionService;
import com.brivono.android.data.remote.retrofit.GetFeedbackInfoService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter implements FeedbackContract.FeedbackPresenterContract {

    FeedbackContract.FeedbackViewContract view;

    @Inject
    GetFeedbackInfoService feedbackInfoService;

    @Inject
    FeedbackTransactionService transactionService;
    private FeedbackDetails feedbackDetails;

    private String feedbackDetailsKey;

    /**
     * Rating sent with the submit request; it stays -1 if setVote is never called before
     * submitFeedback.
     */
    private int vote = -1;

    @Inject
    public FeedbackPresenter(FeedbackContract.FeedbackViewContract view) {
        this.view = view;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void cancelServices() {
        // Both services must already be injected; calling this before member injection throws a
        // NullPointerException.
        feedbackInfoService.cancel();
        transactionService.cancel();
    }

    /**
     * Returns the cached details, which stay null until the first fetch succeeds.
     */
    public FeedbackDetails loadFeedbackItems() {
        return feedbackDetails;
    }

    /**
     * Nothing is fetched when the Intent has no extras or lacks the FEED_BACK_DETAILS string; in
     * the latter case the stored key becomes null.
     */
    public void initData(Intent intent) {
        Bundle args = intent.getExtras();
        if (args != null) {
            feedbackDetailsKey = args.getString("FEED_BACK_DETAILS");
            if (feedbackDetailsKey != null) {
                fetchFeedbackInfo();
            }
        }
    }

    public void fetchFeedbackInfo() {
        if (feedbackDetailsKey != null) {
            view.changeViewState(FeedbackContract.FeedbackViewState.LOADING);
            // The stored key goes in as the trailing argument, and the first three arguments are
            // left null.
            feedbackInfoService.call(null, null, null, new ServiceCallback(this) {
                @Override
                public void loadSuccess(Object o) {
                    onFeedbackDetailsLoaded((FeedbackDetails) o);
                }

                public void onFeedbackDetailsLoaded(FeedbackDetails response) {
                    // Inside the anonymous class, super is ServiceCallback, so its base success
                    // handling runs before the details are stored and shown.
                    super.loadSuccess(response);

                    feedbackDetails = response;

                    feedbackDetails.getQuestionPairs();

                    view.changeViewState(FeedbackContract.FeedbackViewState.SUCCUSSFULL);
                    view.onLoadFeedbackDetails(feedbackDetails);
                }

                @Override
                public void errorHappened(ServiceError serviceError) {
                    // The message is shown only when the base presenter does not handle the error,
                    // and the state becomes FAILED either way.
                    if (!FeedbackPresenter.this.onServiceError(serviceError)) {
                        view.showMessage(serviceError.getMessage());
                    }
                    view.changeViewState(FeedbackContract.FeedbackViewState.FAILED);
                }
            }, feedbackDetailsKey);
        }
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    /**
     * Builds the request from the caller's text and ids plus the stored vote, and sends it with
     * the key read by initData.
     */
    public void submitFeedback(String description, int[] selectedQuestionIds) {
        view.showSubmitLoading(true);

        FeedbackTransactionRequest feedbackTransactionRequest = new FeedbackTransactionRequest();
        feedbackTransactionRequest.setDescription(description);
        feedbackTransactionRequest.setRate(vote);
        feedbackTransactionRequest.setSelectedQuestionIds(selectedQuestionIds);

        transactionService.call(feedbackTransactionRequest, null, null, new ServiceCallback(this) {
            @Override
            public void loadSuccess(Object o) {
                onSubmitSucceeded((Void) o);
            }

            public void onSubmitSucceeded(Void response) {
                super.loadSuccess(response);

                // Loading is hidden before the success message appears and before the activity is
                // closed.
                view.showSubmitLoading(false);

                view.showMessage(R.string.feedback_was_succussfull);

                view.finishActivity();
            }

            @Override
            public void errorHappened(ServiceError serviceError) {
                if (!FeedbackPresenter.this.onServiceError(serviceError)) {
                    view.showMessage(serviceError.getMessage());
                }

                view.showSubmitLoading(false);
            }
        }, feedbackDetailsKey);
    }
}
