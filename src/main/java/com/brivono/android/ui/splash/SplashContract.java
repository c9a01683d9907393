/*
 * Pairs the splash presenter with its view. The view offers one navigation method per destination,
 * a retry hook, and the animation-finished flag that the presenter checks before navigating.
 */
package com.brivono.android.ui.splash;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.forceupdate.ForceUpdateResponse;

public interface SplashContract {
    interface Presenter extends IPresenter {
        void callForceUpdate();

        void registerDevice();
    }

    interface View extends IView {
        void openRegister();

        void openForceUpdate(ForceUpdateResponse forceUpdateResponse);

        void openApp(String htmlMessage,ForceUpdateResponse forceUpdateResponse, String appVersion);

        void openIntro();

        void openEnterTitle();

        boolean isAnimationsDone();

        void onCheckServiceError();
    }
}
