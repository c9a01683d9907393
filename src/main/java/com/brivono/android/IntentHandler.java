/*
 * Builds a payment receipt with a fixed amount, date, transaction id and barcode, passes it with
 * the RECEIPT_TYPE and RECEIPT_MODEL extras to ReceiptActivity, then finishes the calling
 * activity.
 */
package com.brivono.android;

import android.app.Activity;
import android.content.Intent;

import com.brivono.android.data.model.pay.BarcodeInfo;
import com.brivono.android.data.model.pay.Type;
import com.brivono.android.ui.receipt.ReceiptActivity;
import com.brivono.android.ui.receipt.ReceiptModel;

public class IntentHandler {
    public static void testPaymentReceipt(Activity context) {

        Intent mIntent = new Intent(context, ReceiptActivity.class);
        mIntent.putExtra("RECEIPT_TYPE", "RECEIPT_TYPE_PAYMENT");
        ReceiptModel model = new ReceiptModel();

        model.setAmount(0L);
        model.setDate("2019-01-01T12:00:00.000+0000");
        model.setTransactionId(854018841229919659L);


        BarcodeInfo barcodeInfo = new BarcodeInfo();

        barcodeInfo.setType(Type.BARCODE);
        barcodeInfo.setValue("$785$524688191219429019111115111111");

        model.setBarcodeInfo(barcodeInfo);

        mIntent.putExtra("RECEIPT_MODEL", model);
        context.startActivity(mIntent);
        // Finishing right after the start drops the caller from the back stack, so back from the
        // receipt does not return here.
        context.finish();


    }

}
