/*
 * Dialog that shows the user's QR code and watches for an incoming payment order. At construction
 * it starts a 120-second countdown and asks the presenter for pending orders once, then every 10
 * seconds through a Handler. It renders a QR bitmap from the stored merchant qrcode, or from fixed
 * fallback text. When the presenter reports a non-empty result, the first order is passed to
 * PayActivity and the dialog tears down. The close button, back press and timer expiry also stop
 * polling and dismiss, and the other contract callbacks here have empty bodies.
 */
package com.brivono.android.ui.home.profile.myqrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivono.android.R;
import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepayDialog;
import com.brivono.android.ui.pay.PayActivity;
import com.brivono.common.base.IPresenter;
import com.brivono.common.data.model.ListResponse;
import com.brivono.common.ui.widget.ErrorDialog;
import com.brivono.common.util.Utils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.glxn.qrgen.android.QRCode;

public class MyQrCodeDialog extends PhonepayDialog implements MyQrcodeContract.View {


    /**
     * Edge length in dp of the QR bitmap, converted to pixels for both width and height.
     */
    public static final int QRCODE_SIZE = 280;
    /**
     * Extra key under which the first payment order is passed to PayActivity.
     */
    private final String intentDataKey = "USER_PAYMENT_ORDER_INFO";
    /**
     * Countdown length in seconds. startTimer multiplies it by 1000, giving a 120000 ms timer that
     * ticks once per second.
     */
    private final int eventTiming = 120;
    @Inject
    MyQrCodePresenter presenter;
    /**
     * Assigned in the constructor from a new PhonePayLocalStorage for the context, and read once
     * to get the QR value.
     */
    PhonePayLocalStorage localStorage;
    private TextView counterTv;
    private CountDownTimer timer;
    /**
     * Set to null when loading user info throws, so the fallback text is encoded, as for a null
     * from getQrcode().
     */
    private Long qrcodeValue = 0L;
    /**
     * Created on the constructing thread's Looper. The runnable re-posts itself on it, so polling
     * continues until removeCallbacks is called.
     */
    private final Handler handler;
    private final Runnable runnable;

    public MyQrCodeDialog(final Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_my_qr_code);
        ImageView qrcode = (ImageView) findViewById(R.id.qrcode);
        View close = findViewById(R.id.submitBtn);
        counterTv = (TextView) findViewById(R.id.counterTextView);
        startTimer(eventTiming);
        presenter.callGetUserPaymentOrderInfo();
        handler = new Handler();
        // Poll for a pending payment order every 10 seconds
        runnable = new Runnable() {
            @Override
            public void run() {
                presenter.callGetUserPaymentOrderInfo();
                handler.postDelayed(this, 10000L);
            }
        };
        // The first repeat waits 10 s because an immediate request was already made above.
        handler.postDelayed(runnable, 10000L);

        localStorage = new PhonePayLocalStorage(context);

        try {
            // Any exception anywhere in this chain leads to the fallback text below.
            qrcodeValue = localStorage.loadUserInfo().getUserMerchantInfo().getQrcode();
        } catch (Exception e) {
            qrcodeValue = null;
        }
        if (qrcodeValue != null) {
            // The numeric code is encoded as its decimal string, so a value of 12345 produces a QR
            // code holding the text 12345.
            Bitmap myBitmap = QRCode.from(String.valueOf(qrcodeValue)).withSize(Utils.convertDpToPx(QRCODE_SIZE), Utils
                    .convertDpToPx(QRCODE_SIZE)).bitmap();
            qrcode.setImageBitmap(myBitmap);
        } else {
            Bitmap myBitmap = QRCode.from("phonepay").withSize(Utils.convertDpToPx(QRCODE_SIZE), Utils
                    .convertDpToPx(QRCODE_SIZE)).bitmap();
            qrcode.setImageBitmap(myBitmap);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Polling and the countdown are stopped before dismissing, so neither fires after
                // the dialog is closed.
                handler.removeCallbacks(runnable);
                timer.cancel();
                dismiss();
            }
        });
    }

    @Override
    public void showErrorDialog(final String title, final String message, final ErrorDialog.ErrorDialogCallBack callBack) {

    }

    @Override
    public void showMessage(final String message) {

    }

    @Override
    public void showMessage(final int messageResId) {

    }

    @Override
    public void successGetUserPayment(ListResponse<PaymentResponse> paymentResponses) {
        // Only the first element is forwarded. The presenter sends empty lists to responseIsEmpty,
        // so this is reached only with at least one element.
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra(intentDataKey, paymentResponses.get(0));
        getContext().startActivity(intent);
        // Stopping polling here keeps a later response from launching PayActivity a second time.
        handler.removeCallbacks(runnable);
        timer.cancel();
        dismiss();
    }

    @Override
    public void showLoginPage() {

    }

    @Override
    public void responseIsEmpty() {

    }

    @Override
    public void showError(final String message) {

    }

    @Override
    public void setLoadingIndicator(final boolean state) {

    }

    @Override
    public boolean isUp() {
        return false;
    }

    @Override
    public void injectDependencies() {
        // Builds a fresh component on each call, passing this dialog as the view and the host
        // activity to AppModule, then injects this instance's fields.
        DaggerMyQrCodeComponent.builder()
                .myQrCodePresenterModule(new MyQrCodePresenterModule(this))
                .appModule(new AppModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    /**
     * Stops the timer and polling, then dismisses; this override does not call super.
     */
    @Override
    public void onBackPressed() {
        timer.cancel();
        handler.removeCallbacks(runnable);
        dismiss();
    }

    public void startTimer(int timing) {


        if (timer != null) {
            timer.cancel();
        }
        // The int product timing * 1000 limits timing to at most 2147483 seconds before it
        // overflows.
        timer = new CountDownTimer(timing * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into minutes and leftover seconds. For example, 95000
                // ms gives 1 minute and 35 seconds, since 95 - 60 = 35.
                int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds
                        (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                counterTv.setText(String.format(getContext().getString(R.string.lbl_verify_number_countdown), minutes, seconds));
            }

            @Override
            public void onFinish() {
                // On expiry the counter is hidden and polling is stopped before the dialog closes.
                counterTv.setVisibility(View.GONE);
                handler.removeCallbacks(runnable);
                dismiss();
            }
        }.start();
    }
}
