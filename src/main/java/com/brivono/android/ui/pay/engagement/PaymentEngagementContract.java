/*
 * Declares the view and presenter roles for the payment engagement screen; neither adds anything
 * to the base IView and IPresenter types.
 */
package com.brivono.android.ui.pay.engagement;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface PaymentEngagementContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter {

    }
}
