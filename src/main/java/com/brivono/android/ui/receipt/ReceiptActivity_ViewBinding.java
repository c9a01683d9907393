/*
 * Connects ReceiptActivity's layout to its fields and click handlers, and unbind() reverses both.
 * The constructor looks up each id under the source view and fails if a view is missing or has the
 * wrong type. Five of those views get debounced click listeners that call the activity's handlers.
 * Each listener view is also kept in a field here, so unbind() can still detach its listener after
 * the activity's fields are nulled. unbind() works once per binding.
 */
package com.brivono.android.ui.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  private View viewParentContainer;

  private View viewQrcodeImage;

  private View viewBarcodeImage;

  private View viewPreviewClose;

  private View viewBackButton;

  @UiThread
  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string only appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.parentContainer, "field 'parentContainer' and method 'onParentContainerClick'");
    target.parentContainer = view;
    viewParentContainer = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParentContainerClick();
      }
    });
    target.receiverAvatarImageView = Utils.findRequiredViewAsType(source, R.id.receiverAvatarImageView, "field 'receiverAvatarImageView'", CircleImageView.class);
    target.userAvatarImageView = Utils.findRequiredViewAsType(source, R.id.userAvatarImageView, "field 'userAvatarImageView'", CircleImageView.class);
    target.paymentDateTextView = Utils.findRequiredViewAsType(source, R.id.payment_date, "field 'paymentDateTextView'", TextView.class);
    target.paymentTimeTextView = Utils.findRequiredViewAsType(source, R.id.payment_time, "field 'paymentTimeTextView'", TextView.class);
    target.paymentTypeTextView = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'paymentTypeTextView'", TextView.class);
    target.paymentIdTextView = Utils.findRequiredViewAsType(source, R.id.payment_id, "field 'paymentIdTextView'", TextView.class);
    target.paymentAmountTextView = Utils.findRequiredViewAsType(source, R.id.payment_amount, "field 'paymentAmountTextView'", TextView.class);
    target.paymentMerchantDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.payment_merchant_description, "field 'paymentMerchantDescriptionTextView'", TextView.class);
    target.receiptContainer = Utils.findRequiredView(source, R.id.receiptContainer, "field 'receiptContainer'");
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.empty_receipt_textview = Utils.findRequiredViewAsType(source, R.id.empty_receipt_textview, "field 'empty_receipt_textview'", TextView.class);
    target.receiverLottie = Utils.findRequiredViewAsType(source, R.id.lottie2, "field 'receiverLottie'", LottieAnimationView.class);
    target.userLottie = Utils.findRequiredViewAsType(source, R.id.lottie1, "field 'userLottie'", LottieAnimationView.class);
    // A single lookup serves both the field, after a typed cast, and the click listener.
    view = Utils.findRequiredView(source, R.id.qrcodeImageView, "field 'qrCodeImageView' and method 'showDialogQrcode'");
    target.qrCodeImageView = Utils.castView(view, R.id.qrcodeImageView, "field 'qrCodeImageView'", ImageView.class);
    viewQrcodeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialogQrcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.barcodeImageView, "field 'barcodeImageView' and method 'showBarcodeActivity'");
    target.barcodeImageView = Utils.castView(view, R.id.barcodeImageView, "field 'barcodeImageView'", ImageView.class);
    viewBarcodeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBarcodeActivity();
      }
    });
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'previewImage'", ImageView.class);
    target.previewTitle = Utils.findRequiredViewAsType(source, R.id.previewTitle, "field 'previewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.previewClose, "field 'previewClose' and method 'onPreviewCloseClick'");
    target.previewClose = Utils.castView(view, R.id.previewClose, "field 'previewClose'", ImageView.class);
    viewPreviewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewCloseClick();
      }
    });
    // The back button has no field in the activity. Only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonClick'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the repeat check above holds even if a later step
    // fails.
    this.target = null;

    target.parentContainer = null;
    target.receiverAvatarImageView = null;
    target.userAvatarImageView = null;
    target.paymentDateTextView = null;
    target.paymentTimeTextView = null;
    target.paymentTypeTextView = null;
    target.paymentIdTextView = null;
    target.paymentAmountTextView = null;
    target.paymentMerchantDescriptionTextView = null;
    target.receiptContainer = null;
    target.loadingContainer = null;
    target.loadingView = null;
    target.empty_receipt_textview = null;
    target.receiverLottie = null;
    target.userLottie = null;
    target.qrCodeImageView = null;
    target.barcodeImageView = null;
    target.previewImage = null;
    target.previewTitle = null;
    target.previewClose = null;

    // Listeners are detached through the views kept here, because the activity's fields were
    // nulled just above.
    viewParentContainer.setOnClickListener(null);
    viewParentContainer = null;
    viewQrcodeImage.setOnClickListener(null);
    viewQrcodeImage = null;
    viewBarcodeImage.setOnClickListener(null);
    viewBarcodeImage = null;
    viewPreviewClose.setOnClickListener(null);
    viewPreviewClose = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
