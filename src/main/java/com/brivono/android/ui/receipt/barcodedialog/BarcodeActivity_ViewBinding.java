/*
 * Connects BarcodeActivity's image field and its two click handlers to views found under a root
 * view, and undoes all of it in unbind. Clicks go through debouncing listeners that call the
 * activity's handlers.
 */
package com.brivono.android.ui.receipt.barcodedialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class BarcodeActivity_ViewBinding implements Unbinder {
  private BarcodeActivity target;

  private View layoutView;

  private View closeButtonView;

  @UiThread
  public BarcodeActivity_ViewBinding(BarcodeActivity target) {
    // With no root view given, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarcodeActivity_ViewBinding(final BarcodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required view lookup throws if the id is missing from the layout; the quoted text names
    // the field or method in that error.
    target.barcodeImage = Utils.findRequiredViewAsType(source, R.id.barcodeImageView, "field 'barcodeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_barcode_activity, "method 'onLayoutClick'");
    layoutView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseBtnClick'");
    closeButtonView = view;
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
    BarcodeActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeImage = null;

    // The listeners are removed as well as the references dropped, so the views no longer call
    // into a finished activity.
    layoutView.setOnClickListener(null);
    layoutView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
