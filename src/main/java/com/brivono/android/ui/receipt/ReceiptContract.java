/*
 * Pairs the receipt presenter and view interfaces. The presenter takes the intent extras through
 * initData() or loadReceipt(). The view receives a ReceiptModel to display, starts avatar
 * animations and closes itself.
 */
package com.brivono.android.ui.receipt;

import android.os.Bundle;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface ReceiptContract {

    interface Presenter extends IPresenter {
        void initData(Bundle bundle);
        void loadReceipt(Bundle bundle);
    }

    interface View extends IView {
        void onLoadReceipt(ReceiptModel receiptModel);
        void animateAvatar(android.view.View owner);
        void finishIt();
    }
}
