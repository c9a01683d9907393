/*
 * Defines the insufficient-balance view and its presenter. The view toggles loading and takes a
 * token response through openIpg. The presenter starts a direct payment from a payment model id.
 */
package com.brivono.android.ui.pay.dialog;

import com.brivono.android.data.model.pay.GetTransactionTokenResponse;
import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface InsufficientBalanceContract {

    interface View extends IView {

        void showLoading(boolean isLoading);

        void openIpg(GetTransactionTokenResponse transactionTokenResponse);
    }

    interface Presenter extends IPresenter {

        void startDirectPayment(String paymentModelId);
    }
}
