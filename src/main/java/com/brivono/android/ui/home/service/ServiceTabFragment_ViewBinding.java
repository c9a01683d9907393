/*
 * Binds the fragment's web view, failed container and loading container by id and routes taps on
 * the retry view to onRetryClick. unbind reverses all of this. Each lookup is required, so a
 * missing id or wrong view type fails at bind time with the field name in the message.
 */
package com.brivono.android.ui.home.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class ServiceTabFragment_ViewBinding implements Unbinder {
  private ServiceTabFragment target;

  private View retryView;

  @UiThread
  public ServiceTabFragment_ViewBinding(final ServiceTabFragment target, View source) {
    this.target = target;

    View view;
    target.serviceTabWebView = Utils.findRequiredViewAsType(source, R.id.serviceTabWebView, "field 'serviceTabWebView'", WebView.class);
    target.failedContainer = Utils.findRequiredViewAsType(source, R.id.failedContainer, "field 'failedContainer'", LinearLayout.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loadingContainer, "field 'loadingContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry, "method 'onRetryClick'");
    retryView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on retry starts one fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTabFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTabWebView = null;
    target.failedContainer = null;
    target.loadingContainer = null;

    // Removing the listener stops the retry view from keeping a reference to the fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
