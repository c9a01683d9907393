/*
 * Binds the activity's view fields to views found by id and wires debounced click listeners to its
 * edit, back and preset handlers. The constructor must run after the layout is set, because each
 * required lookup throws if its view is missing. unbind reverses this: it clears the fields,
 * detaches each listener it added, and throws if called twice. Plus and minus get only fields
 * here; the activity sets their listeners itself.
 */
package com.brivono.android.ui.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.ui.widget.PaymentEditText;

public class ChargeAccountActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value is how a repeated unbind is detected.
   */
  private ChargeAccountActivity target;

  /**
   * Kept only so unbind can remove the listeners attached in the constructor.
   */
  private View editPriceClickView;
  private View backButtonView;
  private View charge5000View;
  private View charge10000View;
  private View charge20000View;

  @UiThread
  public ChargeAccountActivity_ViewBinding(ChargeAccountActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeAccountActivity_ViewBinding(final ChargeAccountActivity target, View source) {
    this.target = target;

    View view;
    target.chargeAmountTextView = Utils.findRequiredViewAsType(source, R.id.chargeAmount, "field 'chargeAmountTextView'", TextView.class);
    target.minusView = Utils.findRequiredView(source, R.id.minus, "field 'minusView'");
    target.plusView = Utils.findRequiredView(source, R.id.plus, "field 'plusView'");
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.submit, "field 'continueButton'", CompoundProgressButton.class);
    // One lookup serves as both the field and the click target; castView checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.editPriceTextView, "field 'editPriceTextView' and method 'onEditAmountClicked'");
    target.editPriceTextView = Utils.castView(view, R.id.editPriceTextView, "field 'editPriceTextView'", TextView.class);
    editPriceClickView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditAmountClicked();
      }
    });
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amountEditText, "field 'amountEditText'", PaymentEditText.class);
    target.amountEditLayout = Utils.findRequiredView(source, R.id.amountEditLayout, "field 'amountEditLayout'");
    target.amountPlusMinusLayout = Utils.findRequiredView(source, R.id.amountPlusMinusLayout, "field 'amountPlusMinusLayout'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackButtonClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.default_charge_5000, "method 'onDefaultChargeClicked'");
    charge5000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onDefaultChargeClicked can choose the amount by its id.
        target.onDefaultChargeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_charge_10000, "method 'onDefaultChargeClicked'");
    charge10000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultChargeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_charge_20000, "method 'onDefaultChargeClicked'");
    charge20000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultChargeClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeAccountActivity target = this.target;
    // Fails on a second unbind instead of calling methods on the fields nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeAmountTextView = null;
    target.minusView = null;
    target.plusView = null;
    target.continueButton = null;
    target.editPriceTextView = null;
    target.amountEditText = null;
    target.amountEditLayout = null;
    target.amountPlusMinusLayout = null;

    // Removing the listeners drops their references to the activity.
    editPriceClickView.setOnClickListener(null);
    editPriceClickView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    charge5000View.setOnClickListener(null);
    charge5000View = null;
    charge10000View.setOnClickListener(null);
    charge10000View = null;
    charge20000View.setOnClickListener(null);
    charge20000View = null;
  }
}
