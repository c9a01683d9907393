/*
 * Fills the ViewHolder's buttonAction field with the Button whose id is msgBtnItemList, and clears
 * it again on unbind. The lookup throws if that view is missing or not a Button.
 */
package com.brivono.android.ui.p2p;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class MessageButtonsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageButtonsListAdapter.ViewHolder target;

  @UiThread
  public MessageButtonsListAdapter$ViewHolder_ViewBinding(MessageButtonsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.buttonAction = Utils.findRequiredViewAsType(source, R.id.msgBtnItemList, "field 'buttonAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageButtonsListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonAction = null;
  }
}
