/*
 * Submits a feedback message through FeedbackService and reports the result to the home view. The
 * view comes in through the constructor, but feedbackService is set afterwards by
 * HomePresenter_MembersInjector, so it is null until injection finishes. On success the view shows
 * a fixed confirmation string.
 */
package com.brivono.android.ui.home.main;

import com.brivono.android.R;
import com.brivono.android.data.model.user.FeedbackRequest;
import com.brivono.android.data.remote.retrofit.FeedbackService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    @Inject
    FeedbackService feedbackService;

    HomeContract.View view;

    @Inject
    public HomePresenter(HomeContract.View view) {
        this.view = view;
    }

    @Override
    public IView getView() {
        return view;
    }


    @Override
    public void sendFeedback(String message) {
        FeedbackRequest request = new FeedbackRequest();
        request.setMessage(message);
        feedbackService.call(request, new ServiceCallback<Void>(this) {
            @Override
            public void loadSuccess(Void response) {
                super.loadSuccess(response);
                HomePresenter.this.view.showMessage(R.string.msg_feedback_sent);
            }

            @Override
            public void errorHappened(ServiceError error) {
                // The inherited onServiceError gets the error first; only a false result lets the
                // view show the error's message.
                if (!HomePresenter.this.onServiceError(error))
                    HomePresenter.this.view.showError(error.getMessage());
            }
        });
    }

    @Override
    public void cancelServices() {
        feedbackService.cancel();
    }
}
