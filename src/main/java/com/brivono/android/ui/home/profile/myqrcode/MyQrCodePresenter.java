/*
 * Presenter that asks the payment-order service for pending payment orders and forwards the
 * outcome to the view. A non-empty list goes to successGetUserPayment, an empty one goes to
 * responseIsEmpty, and an error not handled by the base class goes to showMessage. The view
 * arrives through the constructor, while the service and storage are field-injected after
 * construction, so neither is usable inside the constructor.
 */
package com.brivono.android.ui.home.profile.myqrcode;

import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.UserPaymentOrderInfoService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ListResponse;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class MyQrCodePresenter extends BasePresenter implements MyQrcodeContract.Presenter {
    private MyQrcodeContract.View view;
    @Inject
    UserPaymentOrderInfoService userPaymentOrderInfoService;
    @Inject
    PhonePayLocalStorage localStorage;

    @Inject
    public MyQrCodePresenter(MyQrcodeContract.View view) {
        this.view = view;
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void cancelServices() {
        userPaymentOrderInfoService.cancel();
    }

    @Override
    public void callGetUserPaymentOrderInfo() {
        // The request is sent with three null arguments, and the result comes back through the
        // callback below.
        userPaymentOrderInfoService.call(null, null, null, new ServiceCallback(this) {
            @Override
            public void loadSuccess(Object object) {
                // Unchecked cast: a success object that is not a ListResponse throws
                // ClassCastException here.
                ListResponse<PaymentResponse> paymentResponses = (ListResponse<PaymentResponse>) object;
                handleResponse(paymentResponses);
            }

            public void handleResponse(final ListResponse<PaymentResponse> response) {
                boolean isEmpty = response.isEmpty();
                if (isEmpty)
                    view.responseIsEmpty();
                else
                    view.successGetUserPayment(response);
            }

            @Override
            public void errorHappened(ServiceError error) {
                // onServiceError from BasePresenter is tried first, and the view shows the message
                // only when it returns false.
                if (!onServiceError(error)) {
                    view.showMessage(error.getMessage());
                }
            }
        });
    }
}
