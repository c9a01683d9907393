/*
 * Dagger module that keeps the view passed to its constructor and provides it wherever the
 * feedback view contract is requested.
 */
package com.brivono.android.ui.feedback;

import dagger.Provides;

@dagger.Module
public class FeedbackPresenterModule {
    FeedbackContract.FeedbackViewContract view;

    public FeedbackPresenterModule(FeedbackContract.FeedbackViewContract view) {
        this.view = view;
    }

    @Provides
    FeedbackContract.FeedbackViewContract provideView() {
        return view;
    }
}
