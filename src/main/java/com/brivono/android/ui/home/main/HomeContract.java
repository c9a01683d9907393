/*
 * Pairs the home screen's view and presenter types; the view adds nothing to IView, and the
 * presenter adds only sending a feedback text.
 */
package com.brivono.android.ui.home.main;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface HomeContract {
    interface View extends IView {
    }

    interface Presenter extends IPresenter {
        void sendFeedback(String text);
    }
}
