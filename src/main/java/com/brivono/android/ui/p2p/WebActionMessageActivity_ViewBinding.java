/*
 * Binds the web message screen's web view and title label to WebActionMessageActivity and routes
 * the close button to onClose(). The constructor fills the activity's fields from a root view. It
 * keeps the close view so that unbind() can detach its listener. unbind() nulls everything and may
 * run only once.
 */
package com.brivono.android.ui.p2p;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class WebActionMessageActivity_ViewBinding implements Unbinder {

  private WebActionMessageActivity target;

  /**
   * Held only so unbind() can remove the click listener; the activity has no field for this view.
   */
  private View closeButtonView;

  /**
   * Searches the window's decor view, so setContentView must already have run, as it does in
   * onCreate.
   */
  @UiThread public WebActionMessageActivity_ViewBinding(WebActionMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActionMessageActivity_ViewBinding(final WebActionMessageActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title_web_activity, "field 'txtTitle'", TextView.class);
    // The close button is required for its click only, so the lookup's error text names the method
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  /**
   * Single use: target is nulled first, so a repeated call hits the already-cleared exception.
   */
  @Override
  @CallSuper public void unbind() {
    WebActionMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.txtTitle = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
