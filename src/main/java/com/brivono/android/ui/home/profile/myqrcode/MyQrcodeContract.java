/*
 * Declares the view and presenter roles for the profile QR code screen: one presenter request for
 * user payment order info, and view callbacks for a payment list or an empty response.
 */
package com.brivono.android.ui.home.profile.myqrcode;

import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ListResponse;

public interface MyQrcodeContract {
    interface View extends IView {
        void successGetUserPayment(ListResponse<PaymentResponse> responses);

        void responseIsEmpty();
    }

    interface Presenter extends IPresenter {
        void callGetUserPaymentOrderInfo();
    }
}
