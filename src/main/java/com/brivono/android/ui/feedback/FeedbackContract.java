/*
 * Groups the view and presenter interfaces used by the feedback screen with the four display
 * states the view switches between.
 */
package com.brivono.android.ui.feedback;

import com.brivono.android.data.model.user.FeedbackDetails;
import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public class FeedbackContract {

    interface FeedbackViewContract extends IView {
        void onLoadFeedbackDetails(FeedbackDetails feedbackDetails);
        void changeViewState(FeedbackViewState state);
        void finishActivity();
        void showSubmitLoading(boolean isLoading);

    }

    interface FeedbackPresenterContract extends IPresenter {

    }

    /**
     * changeViewState gives each of these four states its own container visibility.
     */
    enum FeedbackViewState{
        LOADING, SUCCUSSFULL , FAILED , SUBMITED
    }
}
