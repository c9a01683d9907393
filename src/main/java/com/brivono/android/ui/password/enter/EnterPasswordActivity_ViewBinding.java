/*
 * Binds the views of an EnterPasswordActivity. The constructor looks up the submit button and the
 * back button under source, stores the button on the target, and attaches a debouncing click
 * listener that calls onBackClicked. unbind reverses this by clearing the target, the button field
 * and the listener, and it may run only once.
 */
package com.brivono.android.ui.password.enter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;

public class EnterPasswordActivity_ViewBinding implements Unbinder {
  private EnterPasswordActivity target;

  private View backButtonView;

  @UiThread
  public EnterPasswordActivity_ViewBinding(EnterPasswordActivity target) {
    // Uses the window's decor view as the root, so both ids must be found in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterPasswordActivity_ViewBinding(final EnterPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error carrying the given description when the id is missing or the view is not
    // a CompoundProgressButton.
    target.enterPasswordButton = Utils.findRequiredViewAsType(source, R.id.enterPasswordButton, "field 'enterPasswordButton'", CompoundProgressButton.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClicked'");
    backButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // triggers only one onBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPasswordActivity target = this.target;
    // Because target is set to null just below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterPasswordButton = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
