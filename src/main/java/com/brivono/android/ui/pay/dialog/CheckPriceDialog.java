/*
 * Shows a confirmation dialog with no title that displays an amount in Persian digits and in
 * words. The edit button closes the dialog, and the confirm button puts it into a loading state.
 * The constructor builds the layout, fills both texts from priceOnSebha scaled by ten, and wires
 * the buttons. setLoading lets a caller set or clear the progress state from outside.
 */
package com.brivono.android.ui.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brivono.android.R;
import com.brivono.android.util.ConvertPersianNumberToString;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.StringHelper;

import java.math.BigDecimal;

public class CheckPriceDialog extends Dialog {

    private CompoundProgressButton confirmButton;
    private Button editPriceButton;
    private TextView attentionText;
    private TextView payPriceRialTextView;
    private TextView payPriceRialWordsTextView;

    public CheckPriceDialog(Context context, long priceOnSebha) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_check_price);

        // A ColorDrawable with color 0 is fully transparent, so only the layout's own background
        // shows around the content.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ConvertPersianNumberToString convertPersianNumberToString = new ConvertPersianNumberToString();
        confirmButton = (CompoundProgressButton) findViewById(R.id.confirmButton);
        editPriceButton = (Button) findViewById(R.id.editPriceButton);
        attentionText = (TextView) findViewById(R.id.attention_txt);
        payPriceRialTextView = (TextView) findViewById(R.id.pay_price_rial_textview);
        payPriceRialWordsTextView= (TextView) findViewById(R.id.pay_price_rial_words_textview);
        attentionText.setText(R.string.attention_check_price_dialog);
        // Both texts use ten times priceOnSebha, so 1500 becomes 15000. The words text adds the
        // unit label and wraps the result in parentheses.
        payPriceRialWordsTextView.setText("(" + convertPersianNumberToString.getNumberConvertToString(
                new BigDecimal(10 * priceOnSebha), "ریال") + " )");
        payPriceRialTextView.setText("" + StringHelper.toPersianDigits(priceOnSebha * 10));

        editPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first and then calling onClose clears any loading state, so the
                // confirm button starts reset if the dialog is shown again.
                dismiss();
                onClose();
            }
        });
        confirmButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                // Confirm only turns on loading. The dialog stays open until something calls
                // dismiss.
                onConfirm();
            }
        });


    }
    public void onClose() {
        confirmButton.setLoading(false);
    }

    public void onConfirm() {
        confirmButton.setLoading(true);
    }

    public void setLoading(boolean isLoading) {
        confirmButton.setLoading(isLoading);
    }
}
