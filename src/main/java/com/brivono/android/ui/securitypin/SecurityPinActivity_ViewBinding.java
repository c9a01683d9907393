/*
 * Finds the PIN screen's views in the given root, assigns them to the activity's fields, and wires
 * the forgot-password and back buttons to their handler methods; unbind reverses all of this. The
 * one-argument constructor uses the window's decor view as the root, so the layout must already be
 * set.
 */
package com.brivono.android.ui.securitypin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;
import com.brivono.android.ui.widget.keyboard.NumberKeyboard;
import com.brivono.common.ui.widget.PinEntryEditText;

public class SecurityPinActivity_ViewBinding implements Unbinder {
  private SecurityPinActivity target;

  private View forgotPasswordView;

  private View backButtonView;

  @UiThread
  public SecurityPinActivity_ViewBinding(SecurityPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityPinActivity_ViewBinding(final SecurityPinActivity target, View source) {
    this.target = target;

    View view;
    target.pinEditText = Utils.findRequiredViewAsType(source, R.id.pinEditText, "field 'pinEditText'", PinEntryEditText.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", NumberKeyboard.class);
    // The forgot-password view is kept in a field as well as on the target, so unbind can remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.forgotPasswordTextView, "field 'forgotPasswordTextView' and method 'startResetPassword'");
    target.forgotPasswordTextView = Utils.castView(view, R.id.forgotPasswordTextView, "field 'forgotPasswordTextView'", TextView.class);
    forgotPasswordView = view;
    // Debouncing listeners ignore rapid repeated clicks, so a double tap does not start the reset
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startResetPassword();
      }
    });
    // The back button is bound only for its click; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityPinActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinEditText = null;
    target.messageTextView = null;
    target.keyboard = null;
    target.forgotPasswordTextView = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // handlers.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
