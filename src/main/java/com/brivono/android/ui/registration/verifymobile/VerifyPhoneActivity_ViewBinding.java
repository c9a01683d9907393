/*
 * Connects a VerifyPhoneActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields, and attaches click listeners that call the activity's resend
 * and back handlers. unbind reverses this by clearing the fields and listeners, and it works only
 * once per binding. The PIN input is not handled here because the activity builds it itself.
 */
package com.brivono.android.ui.registration.verifymobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  private View resendMessageView;

  private View resendCallView;

  private View backButtonView;

  private View backButton2View;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from the layout, and its message names the
    // field or method that needed it.
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.counterTextView, "field 'countDownTextView'", TextView.class);
    target.verifyNumberTitle = Utils.findRequiredViewAsType(source, R.id.verify_number_title, "field 'verifyNumberTitle'", TextView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorTextView'", TextView.class);
    target.verifyPhoneNumberButton = Utils.findRequiredViewAsType(source, R.id.verifyPhoneNumberButton, "field 'verifyPhoneNumberButton'", CompoundProgressButton.class);
    target.resendLayout = Utils.findRequiredView(source, R.id.resendLayout, "field 'resendLayout'");
    target.notFillActionBar = Utils.findRequiredView(source, R.id.notFillActionBar, "field 'notFillActionBar'");
    target.fillActionBar = Utils.findRequiredView(source, R.id.fillActionBar, "field 'fillActionBar'");
    view = Utils.findRequiredView(source, R.id.resendMessageLayout, "method 'onResendMessageViewClick'");
    // The clickable views are kept in fields so unbind can remove their listeners later.
    resendMessageView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not trigger two
    // resends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResendMessageViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.resendCallLayout, "method 'onResendCallViewClick'");
    resendCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResendCallViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onCloseBtnClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton2, "method 'onCloseBtn2Click'");
    backButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseBtn2Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countDownTextView = null;
    target.verifyNumberTitle = null;
    target.errorTextView = null;
    target.verifyPhoneNumberButton = null;
    target.resendLayout = null;
    target.notFillActionBar = null;
    target.fillActionBar = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    resendMessageView.setOnClickListener(null);
    resendMessageView = null;
    resendCallView.setOnClickListener(null);
    resendCallView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    backButton2View.setOnClickListener(null);
    backButton2View = null;
  }
}
