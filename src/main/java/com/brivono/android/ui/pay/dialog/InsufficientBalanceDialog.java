/*
 * Provides an abstract dialog that shows the amount and an error message for a transaction token
 * response. On confirm, it opens the response's payment link in an external viewer. The
 * constructor inflates the layout and wires the cancel, close, confirm and dismiss handlers. It
 * then calls the onViewCreated hook and records the start time that openIpg later uses for a
 * timing event. Subclasses supply onViewCreated, onDismiss and onPaymentComplete, and
 * notifyPayment is the path to onPaymentComplete.
 */
package com.brivono.android.ui.pay.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivono.android.R;
import com.brivono.android.data.model.pay.GetTransactionTokenResponse;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.ui.base.PhonepayDialog;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.StringHelper;

import java.util.Calendar;

public abstract class InsufficientBalanceDialog extends PhonepayDialog implements InsufficientBalanceContract.View {

    ImageView closeButton;
    CompoundProgressButton confirmButton;
    TextView priceTextView;
    TextView errorTextView;
    private GetTransactionTokenResponse transactionTokenResponse;
    private long startTime;
    private Context context;

    public InsufficientBalanceDialog(Context context, GetTransactionTokenResponse transactionTokenResponse, String errorMessage) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_direct_payment);

        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        this.context = context;
        this.transactionTokenResponse = transactionTokenResponse;

        closeButton = findViewById(R.id.closeBtn);
        confirmButton = findViewById(R.id.confirmButton);
        priceTextView = findViewById(R.id.pay_price_textview);
        priceTextView.setText(StringHelper.toPersianDigits(transactionTokenResponse.getAmount()));

        errorTextView = findViewById(R.id.direct_payment_error);
        errorTextView.setText(errorMessage);

        // Cancel, close and any other dismissal all pass through the dismiss listener, so the
        // close event and onDismiss fire for each of them.
        setOnCancelListener(dialogInterface -> dismiss());
        confirmButton.setOnButtonClickListener(view -> {
            KpiHandler.sendEvent("Direct Payment", "confirm");
            // Uses the constructor parameter rather than the field, though both hold the same
            // object.
            openIpg(transactionTokenResponse);
        });
        closeButton.setOnClickListener(view -> dismiss());
        setOnDismissListener(dialogInterface -> {
            KpiHandler.sendEvent("Direct Payment", "close dialog");
            onDismiss();
        });
        // onViewCreated runs from the superclass constructor, before any subclass field
        // initializers run, so overrides must not rely on subclass fields.
        onViewCreated();


        // Set after onViewCreated, so time spent in that hook is not counted in the elapsed time.
        startTime = Calendar.getInstance().getTimeInMillis();

    }


    @Override
    public void openIpg(GetTransactionTokenResponse transactionTokenResponse) {
        try {
            // Timing is reported before the launch, so it is sent even if startActivity fails.
            reportElapsedTime();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(transactionTokenResponse.getPaymentLinkWithParams("CALLBACK_DIRECT")));
            getActivity().startActivity(intent);
        } catch (Exception exception) {
            // Any failure, such as no installed app able to handle the link, shows a long toast
            // instead of propagating.
            Toast.makeText(getActivity(), R.string.intent_not_support_error, Toast.LENGTH_LONG).show();
        }

    }


    private void reportElapsedTime() {
        long endTime = Calendar.getInstance().getTimeInMillis();
        // Integer division truncates the result. For example, 4999 ms gives 4 s and the "Less than
        // 5s" bucket, while 14900 ms gives 14 s and "Less than 15s".
        long elapsedTimeInSeconds = (endTime - startTime) / 1000;
        if (elapsedTimeInSeconds < 5) {
            KpiHandler.sendEvent("Direct Payment Time", "Less than 5s");
        } else if (elapsedTimeInSeconds < 15) {
            KpiHandler.sendEvent("Direct Payment Time", "Less than 15s");
        } else {
            KpiHandler.sendEvent("Direct Payment Time", "More than 15s");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected abstract void onPaymentComplete(String paymentId);

    protected abstract void onDismiss();

    protected abstract void onViewCreated();

    @Override
    public void showLoading(boolean isLoading) {
        confirmButton.setLoading(isLoading);
    }

    @Override
    public void injectDependencies() {
        DaggerInsufficientBalanceComponent.builder()
                .appModule(new AppModule(getActivity()))
                .insufficientPresenterModule(new InsufficientPresenterModule(this))
                .build()
                .inject(this);

    }

    public void notifyPayment(String paymentId) {
        onPaymentComplete(paymentId);
    }

    @Override
    public InsufficientBalancePresenter getPresenter() {
        return null;
    }

}
