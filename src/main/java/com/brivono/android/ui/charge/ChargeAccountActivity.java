/*
 * Drives a screen for choosing an amount to top up an account and starting the payment. The amount
 * lives in chargeAmount and is changed by plus and minus buttons, held-button auto-repeat and
 * three preset buttons, or it is typed into a text field after tapping the edit label.
 * getChargeAmount picks whichever of these modes is visible. The continue button hands that amount
 * to the presenter, which calls setLoadingIndicator and then openIpg with a payment link. While
 * payInProgress is true, setChargeAmount, the presets and further submissions are ignored.
 */
package com.brivono.android.ui.charge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivono.android.R;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.ui.base.PhonepaySlidingActivity;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.ui.widget.PaymentEditText;
import com.brivono.common.util.KeyboardHelper;
import com.brivono.common.util.StringHelper;

import javax.inject.Inject;

public class ChargeAccountActivity extends PhonepaySlidingActivity implements ChargeAccountContract.View {

    /**
     * Upper bound for plus steps. Every amount the shown callers set is a multiple of 1000, so
     * increment stops exactly at this value.
     */
    public static final int MAX_AMOUNT = 100000000;
    public static final String ARG_CHARGE_EVENT_SOURCE = "ARG_CHARGE_EVENT_SOURCE";

    @Inject
    ChargeAccountPresenter presenter;

    @BindView(R.id.chargeAmount)
    TextView chargeAmountTextView;

    @BindView(R.id.minus)
    View minusView;

    @BindView(R.id.plus)
    View plusView;

    @BindView(R.id.submit)
    CompoundProgressButton continueButton;

    @BindView(R.id.editPriceTextView)
    TextView editPriceTextView;

    @BindView(R.id.amountEditText)
    PaymentEditText amountEditText;

    @BindView(R.id.amountEditLayout)
    View amountEditLayout;

    @BindView(R.id.amountPlusMinusLayout)
    View amountPlusMinusLayout;

    /**
     * Amount in plus/minus mode. With the shown callers it stays a multiple of 1000 between 0 and
     * MAX_AMOUNT.
     */
    private int chargeAmount;
    /**
     * Captured when edit mode opens and restored by onBackPressed, which discards a typed value.
     */
    private int savedAmount;
    /**
     * Set only through setLoadingIndicator. While true it blocks setChargeAmount, the presets and
     * the continue button.
     */
    private boolean payInProgress = false;
    private String chargeSource;
    private Intent intent;
    private Handler handler = new Handler();
    /**
     * Set on long press and cleared on touch release or cancel. RepeatPressRunnable keeps
     * rescheduling itself only while one of these flags is true.
     */
    private boolean plusHeld = false;
    private boolean minusHeld = false;
    /**
     * Shared by both buttons: the start of the current long press, used to shorten repeatDelay as
     * the press goes on.
     */
    private long pressStartTime;
    /**
     * Milliseconds between auto-repeat steps. Reset to 80 on each long press and lowered by
     * RepeatPressRunnable.
     */
    private long repeatDelay = 80;

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        int initialChargeAmount = 10 * 1000;

        // Views must be bound before setChargeAmount and the listeners below touch them.
        ButterKnife.bind(this);

        Bundle args = getIntent().getExtras();
        if (args != null && args.containsKey(ARG_CHARGE_EVENT_SOURCE)) {
            chargeSource = args.getString(ARG_CHARGE_EVENT_SOURCE);
        }
        intent = getIntent();
        // The presenter closes the screen when there is no intent, and shows the success toast
        // when the intent carries a data URI.
        presenter.loadChargeAccountData(intent);

        // Assigned directly so the field holds the starting amount even if setChargeAmount skips
        // its work because a payment is in progress.
        chargeAmount = initialChargeAmount;
        setChargeAmount(initialChargeAmount);
        plusView.setOnClickListener(view -> {
            increment();
        });
        // Returning false leaves the long press unconsumed, so Android still delivers a click when
        // the finger lifts, adding one more step after the repeats.
        plusView.setOnLongClickListener((view) -> {
            pressStartTime = System.currentTimeMillis();
            repeatDelay = 80;
            plusHeld = true;
            handler.post(new RepeatPressRunnable());
            return false;
        });
        // Returns false so the view still handles the touch for clicks and long presses. Release
        // only clears the flag, and the next scheduled repeat then stops.
        plusView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (plusHeld) {
                    plusHeld = false;
                }
            }
            return false;
        });

        minusView.setOnClickListener(view -> {
            decrement();
        });
        minusView.setOnLongClickListener((view) -> {
            pressStartTime = System.currentTimeMillis();
            repeatDelay = 80;
            minusHeld = true;
            handler.post(new RepeatPressRunnable());
            return false;
        });
        minusView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (minusHeld) {
                    minusHeld = false;
                }
            }
            return false;
        });
        // The amount is cast from long to int. A second tap while a request is pending is ignored
        // by the progress check.
        continueButton.setOnButtonClickListener(view -> {
            if (!isPayInProgress()) {
                presenter.increaseBalance((int) getChargeAmount(), chargeSource);
            }
        });
        // Typing updates only the button text and enabled state, not chargeAmount; getChargeAmount
        // reads the typed value later.
        amountEditText.addPaymentTextListener((s, start, amount) -> {
            String buttonText = getString(R.string.amount_toman_charge, StringHelper.toPersianDigits(amount)) + " " + getString(R.string.charge_credit);
            continueButton.setText(buttonText);
            continueButton.setEnabled(amount > 0);

        });
    }

    @OnClick(R.id.back)
    public void onBackButtonClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back returns to plus/minus mode instead of closing. It restores
        // savedAmount, which also resets the edit text through setChargeAmount.
        if (amountEditLayout.getVisibility() == View.GONE) {
            super.onBackPressed();
        } else {
            editPriceTextView.setVisibility(View.VISIBLE);
            amountPlusMinusLayout.setVisibility(View.VISIBLE);
            amountEditLayout.setVisibility(View.GONE);
            KeyboardHelper.hideKeyboard(this);
            setChargeAmount(savedAmount);
        }
    }

    @OnClick({
        R.id.default_charge_5000,
        R.id.default_charge_10000,
        R.id.default_charge_20000})
    void onDefaultChargeClicked(View viewClicked) {
        // Presets are ignored while a payment request is pending.
        if (!isPayInProgress()) {
            switch(viewClicked.getId()) {
                case R.id.default_charge_5000:
                    setChargeAmount(5 * 1000);
                    break;
                case R.id.default_charge_10000:
                    setChargeAmount(10 * 1000);
                    break;
                case R.id.default_charge_20000:
                    setChargeAmount(20 * 1000);
                    break;
                default:
                    // Do nothing.
            }
        }
    }

    /**
     * Gets current charge account amount.
     * @return Charge account amount.
     */
    public long getChargeAmount() {
        // Each call also sends a KPI event naming the mode that supplied the amount. Example:
        // after typing 25000 in edit mode, this returns 25000 even if chargeAmount is still 10000.
        if (amountEditLayout.getVisibility() == View.VISIBLE) {
            // Edit amount is visible, so we read the amount from the edit text box.
            KpiHandler.sendEvent("Charge UI", "Edit Mode");
            return amountEditText.getAmount();
        }
        // Otherwise we read the amount from plus/minus buttons.
        KpiHandler.sendEvent("Charge UI", "Plus Minus");
        return chargeAmount;
    }

    /**
     * Sets charge account amount.
     * @param amount New charge account amount.
     */
    public void setChargeAmount(int amount) {
        // Example: setChargeAmount(20000) formats 20000 into the label and puts the same text plus
        // the charge label on the button. It enables the button because 20000 > 0, and writes
        // 20000 into the edit text.
        if (!isPayInProgress()) {
            chargeAmount = amount;
            String amountString = getString(R.string.amount_toman_charge, StringHelper.toPersianDigits(amount));
            chargeAmountTextView.setText(amountString);
            String buttonText = amountString + " " + getString(R.string.charge_credit);
            continueButton.setText(buttonText);
            continueButton.setEnabled(amount > 0);

            amountEditText.setAmount(amount);
            // Moves the cursor to the end of the text just written.
            amountEditText.setSelection(amountEditText.getText().toString().length());
        }
    }

    public void increment() {
        // Steps of 1000: from 99999000 one press reaches MAX_AMOUNT, and further presses do
        // nothing.
        if (chargeAmount < MAX_AMOUNT) {
            setChargeAmount(chargeAmount + 1 * 1000);
        }
    }

    public void decrement() {
        // With multiples of 1000 the amount stops at 0, and setChargeAmount then disables the
        // button.
        if (chargeAmount > 0) {
            setChargeAmount(chargeAmount - 1 * 1000);
        }
    }

    @Override
    public void injectDependencies() {
        // Builds a component whose presenter module holds this activity as the view, then fills
        // the @Inject presenter field.
        DaggerChargeAccountComponent.builder()
                .chargeAccountPresenterModule(new ChargeAccountPresenterModule(this))
                .appModule(new AppModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // The presenter calls this around the token request; the flag is what isPayInProgress
        // reports.
        payInProgress = active;
        continueButton.setLoading(active);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_charge_new2;
    }

    @Override
    public void showToast() {
        Toast.makeText(this, R.string.payment_was_succussfull, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean isPayInProgress() {
        return payInProgress;
    }

    @OnClick(R.id.editPriceTextView)
    void onEditAmountClicked() {
        editPriceTextView.setVisibility(View.GONE);
        amountPlusMinusLayout.setVisibility(View.GONE);
        amountEditLayout.setVisibility(View.VISIBLE);
        KeyboardHelper.setKeyboardFocus(amountEditText);
        // Remembers the current amount so back can restore it.
        savedAmount = chargeAmount;
    }

    @Override
    public void openIpg(String transactionToken) {
        // The string is parsed as a URI and opened with ACTION_VIEW. The screen closes only if the
        // start succeeds; if it fails, for example when no app can handle the URI, an error toast
        // is shown and the screen stays.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(transactionToken));
            startActivity(intent);
            finish();
        } catch (Exception ignored) {
            Toast.makeText(this, R.string.intent_not_support_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Each run performs one step, then posts a fresh instance after repeatDelay while a button is
     * still held.
     */
    class RepeatPressRunnable implements Runnable {
        public void run() {
            long current = System.currentTimeMillis();
            // Example: 3.5 s into a press the delay is 40 ms, about 25 steps or 25000 per second.
            // Past 5 s it is 20 ms, and before 2 s it stays 80.
            if (current - pressStartTime > 5000) {
                repeatDelay = 20;
            } else if (current - pressStartTime > 3000) {
                repeatDelay = 40;
            } else if (current - pressStartTime > 2000) {
                repeatDelay = 70;
            }

            // Plus wins if both flags are set. When neither is set, nothing is posted and the
            // repetition ends.
            if (plusHeld) {
                increment();
                handler.postDelayed(new RepeatPressRunnable(), repeatDelay);
            }
            else if (minusHeld) {
                decrement();
                handler.postDelayed(new RepeatPressRunnable(), repeatDelay);
            }
        }
    }
}
