/*
 * Takes a ReceiptModel from the screen's extras and hands it to the view, or closes the view when
 * there is nothing to show. initData first checks the receipt type string, then both accepted
 * types go through loadReceipt.
 */
package com.brivono.android.ui.receipt;

import android.os.Bundle;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;

import javax.inject.Inject;

public class ReceiptPresenter extends BasePresenter implements ReceiptContract.Presenter {

    @Inject
    PhonePayLocalStorage localStorage;

    private ReceiptContract.View view;
    private ReceiptModel receipt;

    @Inject
    public ReceiptPresenter(ReceiptContract.View view) {
        this.view = view;
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void cancelServices() {

    }

    @Override
    public void loadReceipt(Bundle extras) {
        if(extras == null){
            view.finishIt();
            return;
        }
        // The stored value is cast directly, so anything other than a ReceiptModel under this key
        // throws ClassCastException.
        receipt = (ReceiptModel) extras.get("RECEIPT_MODEL");
        if(receipt != null){
            view.onLoadReceipt(receipt);
        } else {
            view.finishIt();
        }
    }

    /**
     * Whenever extras exist, "RECEIPT_TYPE" must be present, because equals is called on it. A
     * type string other than the two listed does nothing and leaves the view open.
     */
    @Override
    public void initData(Bundle extras) {
        if (extras != null) {
            String receiptType = extras.getString("RECEIPT_TYPE");
            if (receiptType.equals("RECEIPT_TYPE_PAYMENT")) {
                loadReceipt(extras);
            } else if (receiptType.equals("RECEIPT_TYPE_HISTORY")) {
                loadReceipt(extras);
            }
        } else {
            view.finishIt();
        }
    }
}
