/*
 * Binds the title view and the back control of PaymentEngagementActivity, wires back clicks to
 * onBackClicked, and undoes both in unbind. The one-argument constructor searches the activity's
 * window decor view. unbind may run only once, because it clears target and a second call then
 * throws.
 */
package com.brivono.android.ui.pay.engagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class PaymentEngagementActivity_ViewBinding implements Unbinder {
  private PaymentEngagementActivity target;

  private View backView;

  @UiThread
  public PaymentEngagementActivity_ViewBinding(PaymentEngagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentEngagementActivity_ViewBinding(final PaymentEngagementActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so onBackClicked does not run twice for
    // one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentEngagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removes the listener so the view no longer refers to the activity through it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
