/*
 * Connects RemovePasswordActivity's views. The constructor finds the remove button, stores it on
 * the activity, and wires the back button to onBackClicked through a debouncing listener. unbind
 * reverses both and clears the target, so a second call throws IllegalStateException.
 */
package com.brivono.android.ui.password.remove;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;

public class RemovePasswordActivity_ViewBinding implements Unbinder {
  private RemovePasswordActivity target;

  private View backButtonView;

  @UiThread
  public RemovePasswordActivity_ViewBinding(RemovePasswordActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemovePasswordActivity_ViewBinding(final RemovePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a
    // CompoundProgressButton, and names the field in its message.
    target.removePasswordButton = Utils.findRequiredViewAsType(source, R.id.removePasswordButton, "field 'removePasswordButton'", CompoundProgressButton.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemovePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.removePasswordButton = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
