/*
 * Binds each view field of a payment-history row holder to its child view in the row layout, and
 * clears those fields again later. The constructor looks up every id in the source view and casts
 * it to the field's type. unbind nulls the stored target first and then every field, so a second
 * unbind call finds no target and throws.
 */
package com.brivono.android.ui.p2p;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class UserPaymentHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserPaymentHistoryAdapter.ViewHolder target;

  @UiThread
  public UserPaymentHistoryAdapter$ViewHolder_ViewBinding(UserPaymentHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // container is a plain View field, so it is looked up without a type cast.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.msgBtn = Utils.findRequiredViewAsType(source, R.id.msgBtn, "field 'msgBtn'", Button.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.recyclerViewButtons = Utils.findRequiredViewAsType(source, R.id.recyclerView_buttons, "field 'recyclerViewButtons'", RecyclerView.class);
    target.videoImagePlay = Utils.findRequiredViewAsType(source, R.id.videoImagePlay, "field 'videoImagePlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPaymentHistoryAdapter.ViewHolder target = this.target;
    // Reading and clearing target before the fields makes a repeated unbind fail fast instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.warning = null;
    target.date = null;
    target.time = null;
    target.container = null;
    target.msgBtn = null;
    target.image = null;
    target.recyclerViewButtons = null;
    target.videoImagePlay = null;
  }
}
