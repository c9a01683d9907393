/*
 * Connects the scanner fragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's field and hooks click handlers to the fragment's methods, and unbind
 * reverses all of it. Every lookup is required, so a missing id throws, and the quoted field or
 * method text names what failed. Views with click handlers are also kept in this object's private
 * fields, because unbind needs them to detach listeners after the fragment's fields are already
 * null. The constructor runs on the UI thread, and unbind may run only once.
 */
package com.brivono.android.ui.home.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.BarcodeView;
import com.brivono.android.R;
import com.brivono.android.ui.widget.MyRelativeLayout;
import com.brivono.common.ui.widget.CompoundProgressButton;

public class QrCodeScannerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private QrCodeScannerFragment target;

  /**
   * This and the following view fields hold the same objects as the fragment's clickable fields,
   * so their listeners can still be removed after unbind nulls the fragment's side.
   */
  private View viewToggleFlashButton;

  private View viewPayByCodeButton;

  private View viewReturnTxt;

  private View viewDenyPayByCodeButton;

  private View viewDenyLayoutPayByBarcodePermission;

  /**
   * The retry, increase-credit and deny-increase-credit views get no fragment field, so these
   * private references are the only way to reach them again.
   */
  private View viewLoadingRetryEServicesBtn;

  private View viewIncreaseCreditButton;

  private View viewDenyIncreaseCreditButton;

  @UiThread
  public QrCodeScannerFragment_ViewBinding(final QrCodeScannerFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field assignment and a click listener.
    View view;
    target.mLayoutPermissionAccess = Utils.findRequiredView(source, R.id.layout_permission_access, "field 'mLayoutPermissionAccess'");
    target.eServicesView = Utils.findRequiredView(source, R.id.servicesView, "field 'eServicesView'");
    target.eServicesLoadingView = Utils.findRequiredView(source, R.id.eServicesLoadingView, "field 'eServicesLoadingView'");
    target.eservicesErrorView = Utils.findRequiredView(source, R.id.eservicesErrorView, "field 'eservicesErrorView'");
    // The AsType variant also casts to the given class and throws if the view in the layout has a
    // different type.
    target.eServicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.phonepayServicesRecyclerView, "field 'eServicesRecyclerView'", RecyclerView.class);
    // Found once as a plain View, then cast for the ImageView field, while the uncast reference is
    // used for the listener.
    view = Utils.findRequiredView(source, R.id.toggleFlashButton, "field 'toggleFlashButton' and method 'onFlashButtonClick'");
    target.toggleFlashButton = Utils.castView(view, R.id.toggleFlashButton, "field 'toggleFlashButton'", ImageView.class);
    viewToggleFlashButton = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted to the main
    // thread, so a quick double tap triggers onFlashButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlashButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.payByCodeButton, "field 'payByCodeButton' and method 'onPayByCodeButtonClick'");
    // Kept as a plain View, so no cast is done and any view type at this id is accepted.
    target.payByCodeButton = view;
    viewPayByCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayByCodeButtonClick();
      }
    });
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.balanceTextView, "field 'balanceTextView'", TextView.class);
    target.qrCodeScannerTitle = Utils.findRequiredViewAsType(source, R.id.qrCodeScannerTitle, "field 'qrCodeScannerTitle'", TextView.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcodeView, "field 'barcodeView'", BarcodeView.class);
    target.payByCodeView = Utils.findRequiredViewAsType(source, R.id.payByCodeView, "field 'payByCodeView'", MyRelativeLayout.class);
    target.balanceContainer = Utils.findRequiredView(source, R.id.balanceContainer, "field 'balanceContainer'");
    target.cameraSquare = Utils.findRequiredView(source, R.id.cameraSquare, "field 'cameraSquare'");
    target.mBalanceTxtTooman = Utils.findRequiredViewAsType(source, R.id.balanceTxtTooman, "field 'mBalanceTxtTooman'", TextView.class);
    target.mBalanceLabelTxt = Utils.findRequiredViewAsType(source, R.id.balanceLabelTextView, "field 'mBalanceLabelTxt'", TextView.class);
    // Field and handler names differ here: clicking the view stored as mTxtReturn calls
    // onPayByScanButtonClick.
    view = Utils.findRequiredView(source, R.id.return_txt, "field 'mTxtReturn' and method 'onPayByScanButtonClick'");
    target.mTxtReturn = Utils.castView(view, R.id.return_txt, "field 'mTxtReturn'", TextView.class);
    viewReturnTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayByScanButtonClick();
      }
    });
    // Typed as CompoundProgressButton; a different view class at submitButton makes construction
    // throw.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", CompoundProgressButton.class);
    target.mLayoutBottomPayByCodeFlash = Utils.findRequiredView(source, R.id.layout_bottom_paybycode_flash, "field 'mLayoutBottomPayByCodeFlash'");
    target.mEdtTxtPatByCode = Utils.findRequiredViewAsType(source, R.id.pin_hidden_edittext, "field 'mEdtTxtPatByCode'", EditText.class);
    target.mLayoutAccessPermission = Utils.findRequiredView(source, R.id.layout_qr_access_permission, "field 'mLayoutAccessPermission'");
    // Clicking anywhere in this layout calls allowCameraPermission, so the whole area acts as the
    // button.
    view = Utils.findRequiredView(source, R.id.deny_layout_pay_by_barcode_permission, "field 'mLayoutDenyCliclPermission' and method 'allowCameraPermission'");
    target.mLayoutDenyCliclPermission = view;
    viewDenyLayoutPayByBarcodePermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allowCameraPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.deny_payByCodeButton, "field 'mDenyPayByCodeButton' and method 'OnDenyPayByCodeClick'");
    target.mDenyPayByCodeButton = view;
    viewDenyPayByCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnDenyPayByCodeClick();
      }
    });
    target.mDenyBalanceTextView = Utils.findRequiredViewAsType(source, R.id.deny_balanceTextView, "field 'mDenyBalanceTextView'", TextView.class);
    target.mLayoutDenyPermission = Utils.findRequiredView(source, R.id.layout_qr_deny_permission, "field 'mLayoutDenyPermission'");
    // Only the listener is bound; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.loadingRetryEServicesBtn, "method 'onRetryGettingEServiceClicked'");
    viewLoadingRetryEServicesBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryGettingEServiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.increaseCreditButton, "method 'onIncreaseCreditClick'");
    viewIncreaseCreditButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIncreaseCreditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deny_increaseCreditButton, "method 'onDenyIncreaseCreditButton'");
    viewDenyIncreaseCreditButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDenyIncreaseCreditButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held in a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    QrCodeScannerFragment target = this.target;
    // Calling unbind twice throws here, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references to the bound views.
    target.mLayoutPermissionAccess = null;
    target.eServicesView = null;
    target.eServicesLoadingView = null;
    target.eservicesErrorView = null;
    target.eServicesRecyclerView = null;
    target.toggleFlashButton = null;
    target.payByCodeButton = null;
    target.balanceTextView = null;
    target.qrCodeScannerTitle = null;
    target.barcodeView = null;
    target.payByCodeView = null;
    target.balanceContainer = null;
    target.cameraSquare = null;
    target.mBalanceTxtTooman = null;
    target.mBalanceLabelTxt = null;
    target.mTxtReturn = null;
    target.submitButton = null;
    target.mLayoutBottomPayByCodeFlash = null;
    target.mEdtTxtPatByCode = null;
    target.mLayoutAccessPermission = null;
    target.mLayoutDenyCliclPermission = null;
    target.mDenyPayByCodeButton = null;
    target.mDenyBalanceTextView = null;
    target.mLayoutDenyPermission = null;

    // Each listener's anonymous class captures the fragment, so clearing them stops the views from
    // calling into it after unbind.
    viewToggleFlashButton.setOnClickListener(null);
    viewToggleFlashButton = null;
    viewPayByCodeButton.setOnClickListener(null);
    viewPayByCodeButton = null;
    viewReturnTxt.setOnClickListener(null);
    viewReturnTxt = null;
    viewDenyLayoutPayByBarcodePermission.setOnClickListener(null);
    viewDenyLayoutPayByBarcodePermission = null;
    viewDenyPayByCodeButton.setOnClickListener(null);
    viewDenyPayByCodeButton = null;
    viewLoadingRetryEServicesBtn.setOnClickListener(null);
    viewLoadingRetryEServicesBtn = null;
    viewIncreaseCreditButton.setOnClickListener(null);
    viewIncreaseCreditButton = null;
    viewDenyIncreaseCreditButton.setOnClickListener(null);
    viewDenyIncreaseCreditButton = null;
  }
}
