/*
 * ButterKnife binding for PaymentCompleteActivity: the constructor looks up each required view
 * under the given root, stores it in the activity's fields, and routes clicks on the new-payment
 * button, the receipt button and the retry text to the activity's handlers. The clicked views are
 * also kept here so unbind can detach their listeners and null every bound field. A binding can be
 * unbound only once.
 */
package com.brivono.android.ui.rate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class PaymentCompleteActivity_ViewBinding implements Unbinder {
    private PaymentCompleteActivity target;
    private View newPaymentView;
    private View viewReceiptView;
    private View retryTextView;

    @UiThread
    public PaymentCompleteActivity_ViewBinding(PaymentCompleteActivity paymentCompleteActivity) {
        // Uses the window's decor view as the root, so every ID is looked up across the whole
        // activity layout.
        this(paymentCompleteActivity, paymentCompleteActivity.getWindow().getDecorView());
    }

    @UiThread
    public PaymentCompleteActivity_ViewBinding(PaymentCompleteActivity paymentCompleteActivity, View view) {
        this.target = paymentCompleteActivity;
        // findRequiredViewAsType throws if the ID is missing or the view has another type; the
        // string names the field in that error.
        paymentCompleteActivity.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
        paymentCompleteActivity.bottomButtonsLayout = Utils.findRequiredViewAsType(view, R.id.bottomButtonsLayout, "field 'bottomButtonsLayout'", LinearLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.newPaymentBtn, "field 'newPaymentBtn' and method 'onNewPaymentClicked'");
        paymentCompleteActivity.newPaymentBtn = Utils.castView(findRequiredView, R.id.newPaymentBtn, "field 'newPaymentBtn'", Button.class);
        this.newPaymentView = findRequiredView;
        // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a
        // fast double tap runs the handler once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                paymentCompleteActivity.onNewPaymentClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.viewReceiptBtn, "field 'viewReceiptBtn' and method 'onViewReceipt'");
        paymentCompleteActivity.viewReceiptBtn = Utils.castView(findRequiredView2, R.id.viewReceiptBtn, "field 'viewReceiptBtn'", Button.class);
        this.viewReceiptView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                paymentCompleteActivity.onViewReceipt();
            }
        });
        paymentCompleteActivity.loadingLayout = Utils.findRequiredView(view, R.id.loadingLayout, "field 'loadingLayout'");
        paymentCompleteActivity.filledLayout = Utils.findRequiredView(view, R.id.filledLayout, "field 'filledLayout'");
        paymentCompleteActivity.retryLayout = Utils.findRequiredView(view, R.id.retryLayout, "field 'retryLayout'");
        // The retry text is bound only for its click handler; no activity field holds it.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.loadingRetryText, "method 'onRetryShowingReceiptClick'");
        this.retryTextView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                paymentCompleteActivity.onRetryShowingReceiptClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentCompleteActivity paymentCompleteActivity = this.target;
        // A second unbind throws, since the first call clears target.
        if (paymentCompleteActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        paymentCompleteActivity.parentLayout = null;
        paymentCompleteActivity.bottomButtonsLayout = null;
        paymentCompleteActivity.newPaymentBtn = null;
        paymentCompleteActivity.viewReceiptBtn = null;
        paymentCompleteActivity.loadingLayout = null;
        paymentCompleteActivity.filledLayout = null;
        paymentCompleteActivity.retryLayout = null;
        // Listeners are removed so these views no longer reach back into the activity.
        this.newPaymentView.setOnClickListener(null);
        this.newPaymentView = null;
        this.viewReceiptView.setOnClickListener(null);
        this.viewReceiptView = null;
        this.retryTextView.setOnClickListener(null);
        this.retryTextView = null;
    }
}
