/*
 * Binds QrCodeDialog's QR image field to its view under a root view and clears it again in unbind.
 */
package com.brivono.android.ui.receipt.barcodedialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class QrCodeDialog_ViewBinding implements Unbinder {
  private QrCodeDialog target;

  @UiThread
  public QrCodeDialog_ViewBinding(QrCodeDialog target) {
    // With no root view given, the dialog window's decor view is used, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeDialog_ViewBinding(QrCodeDialog target, View source) {
    this.target = target;

    target.QrImage = Utils.findRequiredViewAsType(source, R.id.dialog_qrcode, "field 'QrImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.QrImage = null;
  }
}
