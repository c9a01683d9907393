/*
 * Connects ForgotPasswordActivity to its layout. The constructor looks up each required view by
 * id, assigns the activity's annotated fields and attaches click listeners that call the matching
 * handler methods. It keeps its own references to the clickable views so unbind can detach their
 * listeners and clear every field it set. The single-argument constructor searches the window's
 * decor view.
 */
package com.brivono.android.ui.password.forgot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private ForgotPasswordActivity target;

  private View backButtonView;

  private View callCenterTextViewView;

  private View forgotPasswordLayoutView;

  private View forgotPasswordTextViewView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message that includes the given description when the id is
    // absent. A layout missing any of these views therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.callCenterTextView, "field 'callCenterTextView' and method 'callCenterClickHandler'");
    target.callCenterTextView = Utils.castView(view, R.id.callCenterTextView, "field 'callCenterTextView'", TextView.class);
    callCenterTextViewView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callCenterClickHandler();
      }
    });
    target.getCodeLayout = Utils.findRequiredView(source, R.id.getCodeLayout, "field 'getCodeLayout'");
    target.nextStepsLayout = Utils.findRequiredView(source, R.id.nextStepsLayout, "field 'nextStepsLayout'");
    target.callCenterLayout = Utils.findRequiredView(source, R.id.callCenterLayout, "field 'callCenterLayout'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", CompoundProgressButton.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backClickHandler'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClickHandler();
      }
    });
    // Two views, the layout and its text, both route to getCodeClickHandler, so a tap on either
    // requests a code.
    view = Utils.findRequiredView(source, R.id.forgotPasswordLayout, "method 'getCodeClickHandler'");
    forgotPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getCodeClickHandler();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPasswordTextView, "method 'getCodeClickHandler'");
    forgotPasswordTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getCodeClickHandler();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws IllegalStateException; target is cleared first so this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callCenterTextView = null;
    target.getCodeLayout = null;
    target.nextStepsLayout = null;
    target.callCenterLayout = null;
    target.titleTextView = null;
    target.continueButton = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    callCenterTextViewView.setOnClickListener(null);
    callCenterTextViewView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    forgotPasswordLayoutView.setOnClickListener(null);
    forgotPasswordLayoutView = null;
    forgotPasswordTextViewView.setOnClickListener(null);
    forgotPasswordTextViewView = null;
  }
}
