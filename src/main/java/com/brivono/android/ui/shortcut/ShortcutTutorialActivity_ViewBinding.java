/*
 * Binds ShortcutTutorialActivity's image view and its close and confirm buttons by id, and wires
 * each button to the matching activity method through a debouncing click listener. The button
 * views are kept so that unbind can detach their listeners. unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.brivono.android.ui.shortcut;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class ShortcutTutorialActivity_ViewBinding implements Unbinder {
  private ShortcutTutorialActivity target;

  private View closeBtnView;

  private View confirmBtnView;

  @UiThread
  public ShortcutTutorialActivity_ViewBinding(ShortcutTutorialActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortcutTutorialActivity_ViewBinding(final ShortcutTutorialActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing, and the message names the field or
    // method that needed it.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onConfirmClick'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortcutTutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any repeated unbind fail the check above.
    this.target = null;

    target.imageView = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
