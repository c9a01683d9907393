/*
 * Presenter for the payment engagement screen with no behaviour of its own: getView returns null
 * and cancelServices does nothing.
 */
package com.brivono.android.ui.pay.engagement;

import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;

public class PaymentEngagementPresenter extends BasePresenter {
    @Override
    public IView getView() {
        return null;
    }

    @Override
    public void cancelServices() {

    }
}
