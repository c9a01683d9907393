/*
 * Binds the activity's views. The constructor looks up the name field, submit button and close
 * button under a root view, writes the first two into the activity, and gives the close button a
 * debounced click listener that calls onCloseBtnClick. unbind() undoes all of this and fails if
 * called a second time.
 */
package com.brivono.android.ui.registration.entername;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;

public class EnterNameActivity_ViewBinding implements Unbinder {
  private EnterNameActivity target;
  private View closeButtonView;
  @UiThread
  public EnterNameActivity_ViewBinding(EnterNameActivity target) {
    // The window's decor view is used as the root, so the lookup covers the whole layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public EnterNameActivity_ViewBinding(final EnterNameActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is absent or of another type. The quoted string
    // names the field in that error.
    target.userNameEditText = Utils.findRequiredViewAsType(source, R.id.userNameEditText, "field 'userNameEditText'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", CompoundProgressButton.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseBtnClick'");
    closeButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current one has been
    // handled, so a fast double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseBtnClick();
      }
    });
  }
  @Override
  @CallSuper
  public void unbind() {
    EnterNameActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.userNameEditText = null;
    target.submitButton = null;
    // Removing the listener drops the anonymous listener's hold on the activity, as well as the
    // fields cleared above.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
