/*
 * Assigns the five views of a transaction row to a TransactionHistoryListAdapter.ViewHolder's
 * fields and clears them again in unbind. unbind may run only once per binding.
 */
package com.brivono.android.ui.home.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class TransactionHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionHistoryListAdapter.ViewHolder target;

  @UiThread
  public TransactionHistoryListAdapter$ViewHolder_ViewBinding(TransactionHistoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cost = Utils.findRequiredViewAsType(source, R.id.payment_cost, "field 'cost'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.payment_date, "field 'eventDate'", TextView.class);
    target.paymentType = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'paymentType'", TextView.class);
    target.paymentTime = Utils.findRequiredViewAsType(source, R.id.payment_time, "field 'paymentTime'", TextView.class);
    // The image field is bound to the layout's driver_image id.
    target.transactionImage = Utils.findRequiredViewAsType(source, R.id.driver_image, "field 'transactionImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHistoryListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cost = null;
    target.eventDate = null;
    target.paymentType = null;
    target.paymentTime = null;
    target.transactionImage = null;
  }
}
