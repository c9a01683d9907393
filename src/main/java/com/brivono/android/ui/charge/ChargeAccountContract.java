/*
 * Pairs the charge screen's view and presenter: the view reports progress, shows toasts, closes
 * and opens the payment link, while the presenter reads the launch intent and requests a top-up.
 */
package com.brivono.android.ui.charge;

import android.content.Intent;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface ChargeAccountContract {

    interface View extends IView {
        void showToast();
        boolean isPayInProgress();
        void finishActivity();

        void openIpg(String transactionToken);
    }

    interface Presenter extends IPresenter {
        void loadChargeAccountData(Intent intent);

        void increaseBalance(int amount, String chargeSource);
    }
}
