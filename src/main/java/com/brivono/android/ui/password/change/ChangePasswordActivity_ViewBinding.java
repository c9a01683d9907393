/*
 * Binds the change-PIN screen's register button and title label to ChangePasswordActivity and
 * routes back-button clicks to onBackClicked(). The pin line is not handled here; the activity
 * builds it. unbind() nulls the fields, detaches the back listener, and may run only once.
 */
package com.brivono.android.ui.password.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;

public class ChangePasswordActivity_ViewBinding implements Unbinder {

  private ChangePasswordActivity target;

  /**
   * Kept only for unbind(); the back button has no field in the activity.
   */
  private View backButtonView;

  /**
   * Looks views up from the decor view, so it must run after setContentView, as onCreate does.
   */
  @UiThread public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The register button must exist and be a CompoundProgressButton, or binding fails with this
    // field named.
    target.registerPasswordButton = Utils.findRequiredViewAsType(source, R.id.registerPasswordButton, "field 'registerPasswordButton'", CompoundProgressButton.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClicked'");
    backButtonView = view;
    // Debounced clicks keep a rapid double tap from stepping back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPasswordButton = null;
    target.titleTextView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
