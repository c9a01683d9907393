/*
 * Keeps the insufficient-balance view passed to its injected constructor and returns that same
 * view from getView.
 */
package com.brivono.android.ui.pay.dialog;

import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;

import javax.inject.Inject;

public class InsufficientBalancePresenter extends BasePresenter implements InsufficientBalanceContract.Presenter {

    /**
     * Package-visible, and set only by the constructor.
     */
    InsufficientBalanceContract.View view;

    @Inject
    public InsufficientBalancePresenter(InsufficientBalanceContract.View view) {
        this.view = view;
    }

    @Override
    public void startDirectPayment(String paymentModelId) {

    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void cancelServices() {

    }

}
