/*
 * Wires a PayActivity's view fields and click handlers to views in its layout, and undoes that
 * wiring later. The constructor looks up each view by resource id under a root view and stores it
 * on the activity. For clickable views it also keeps the view in a field here and attaches a
 * debouncing listener that calls the matching activity method. unbind may run once after
 * construction: it clears the activity's view fields, then detaches every listener the constructor
 * set. Seven of the eleven clickable views are held only here and never reach an activity field.
 */
package com.brivono.android.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.ui.widget.PaymentEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PayActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. The first four are also
   * assigned to activity fields.
   */
  private View payPricePlusBtnView;

  private View payPriceMinusBtnView;

  private View payPriceEditBtnView;

  private View addShortcutView;

  /**
   * From here on, the views have click handlers but no activity field, so these are the only
   * references this class holds to them.
   */
  private View multiplePaymentItemX1View;

  private View multiplePaymentItemX2View;

  private View multiplePaymentItemX3View;

  private View multiplePaymentItemX4View;

  private View loadingRetryView;

  private View backButtonView;

  private View pickContactView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be in
   * place before this runs, or the required lookups fail.
   */
  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread. Every id is searched under source. Each required lookup throws
   * IllegalStateException, quoting its description string, when the id is absent, so one missing
   * view aborts the binding with the earlier fields already set.
   */
  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // A reused holder for each clickable view before it is stored and given a listener.
    View view;
    // findRequiredViewAsType also casts the view to the given class, so an id that holds a
    // different widget type fails here rather than at a later use.
    target.pay_acc_image_loyaltyCard = Utils.findRequiredViewAsType(source, R.id.pay_acc_image_loyaltyCard, "field 'pay_acc_image_loyaltyCard'", CircleImageView.class);
    target.payAccTitleLoyaltyCard = Utils.findRequiredViewAsType(source, R.id.pay_acc_title_loyaltyCard, "field 'payAccTitleLoyaltyCard'", TextView.class);
    target.payPriceTextviewLoyaltyCard = Utils.findRequiredViewAsType(source, R.id.pay_price_textview_loyaltyCard, "field 'payPriceTextviewLoyaltyCard'", TextView.class);
    // Plain findRequiredView returns a View without any cast, so these fields accept whatever
    // widget sits at that id.
    target.payLayout = Utils.findRequiredView(source, R.id.pay_layout, "field 'payLayout'");
    target.actionBarContainer = Utils.findRequiredView(source, R.id.action_bar_container, "field 'actionBarContainer'");
    target.layoutLoyaltyCard = Utils.findRequiredView(source, R.id.layoutLoyaltyCard, "field 'layoutLoyaltyCard'");
    target.layoutMultiplePayment = Utils.findRequiredView(source, R.id.layout_multiple_payment, "field 'layoutMultiplePayment'");
    // The x1 to x4 text views have ids that differ from the item_multiple_payment views that
    // receive the clicks further down.
    target.multiplePaymentX1 = Utils.findRequiredViewAsType(source, R.id.x1TextView, "field 'multiplePaymentX1'", TextView.class);
    target.multiplePaymentX2 = Utils.findRequiredViewAsType(source, R.id.x2TextView, "field 'multiplePaymentX2'", TextView.class);
    target.multiplePaymentX3 = Utils.findRequiredViewAsType(source, R.id.x3TextView, "field 'multiplePaymentX3'", TextView.class);
    target.multiplePaymentX4 = Utils.findRequiredViewAsType(source, R.id.x4TextView, "field 'multiplePaymentX4'", TextView.class);
    target.payTypeTitle = Utils.findRequiredViewAsType(source, R.id.pay_type_title, "field 'payTypeTitle'", TextView.class);
    target.payAccTitle = Utils.findRequiredViewAsType(source, R.id.pay_acc_title, "field 'payAccTitle'", TextView.class);
    target.payAccImage = Utils.findRequiredViewAsType(source, R.id.pay_acc_image, "field 'payAccImage'", CircleImageView.class);
    target.payAccLottieView = Utils.findRequiredViewAsType(source, R.id.pay_acc_lottie, "field 'payAccLottieView'", LottieAnimationView.class);
    target.payDescription = Utils.findRequiredViewAsType(source, R.id.pay_description, "field 'payDescription'", TextView.class);
    target.payPriceTextView = Utils.findRequiredViewAsType(source, R.id.pay_price_textview, "field 'payPriceTextView'", TextView.class);
    target.payPriceEditText = Utils.findRequiredViewAsType(source, R.id.pay_price_edit_text, "field 'payPriceEditText'", PaymentEditText.class);
    // The description names both the field and the handler because this one view serves as both.
    // The same reference goes to the activity field and to payPricePlusBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.pay_price_plus_btn, "field 'payPricePlusBtn' and method 'onPayPricePlusBtnClicked'");
    target.payPricePlusBtn = view;
    payPricePlusBtnView = view;
    // The debouncing listener drops further clicks, on this or any other debouncing listener,
    // until a re-enable step posted to the main thread has run, so a quick double tap calls the
    // handler once. The anonymous class captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayPricePlusBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_price_minus_btn, "field 'payPriceMinusBtn' and method 'onPayPriceMinusBtnClicked'");
    target.payPriceMinusBtn = view;
    payPriceMinusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayPriceMinusBtnClicked();
      }
    });
    // No click handler is attached to this submit button here, unlike the plus, minus and edit
    // buttons around it.
    target.paySubmitBtn = Utils.findRequiredViewAsType(source, R.id.pay_submit_btn, "field 'paySubmitBtn'", CompoundProgressButton.class);
    target.payAvatarAndTitleContainer = Utils.findRequiredView(source, R.id.pay_avatar_and_title_container, "field 'payAvatarAndTitleContainer'");
    view = Utils.findRequiredView(source, R.id.pay_price_edit_btn, "field 'payPriceEditBtn' and method 'onEditPriceBtnClicked'");
    target.payPriceEditBtn = view;
    payPriceEditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditPriceBtnClicked();
      }
    });
    target.payPriceInputContainer = Utils.findRequiredView(source, R.id.pay_price_input_container, "field 'payPriceInputContainer'");
    target.payPriceLabelContainer = Utils.findRequiredView(source, R.id.pay_price_label_container, "field 'payPriceLabelContainer'");
    target.payChargePhoneEditText = Utils.findRequiredViewAsType(source, R.id.pay_charge_phone_editText, "field 'payChargePhoneEditText'", AutoCompleteTextView.class);
    target.payChargePhoneContainer = Utils.findRequiredView(source, R.id.pay_charge_phone_container, "field 'payChargePhoneContainer'");
    target.payPriceContainer = Utils.findRequiredView(source, R.id.pay_price_container, "field 'payPriceContainer'");
    // The id serviceAddShortcut is stored in both the activity field eServiceAddShortcut and the
    // kept reference addShortcutView; both refer to one view.
    view = Utils.findRequiredView(source, R.id.serviceAddShortcut, "field 'eServiceAddShortcut' and method 'onAddShortcutClicked'");
    target.eServiceAddShortcut = view;
    addShortcutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddShortcutClicked();
      }
    });
    // The loading and retry containers are bound here, but the retry click goes to the
    // loadingRetryText id further down, not to retryView.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.retryView = Utils.findRequiredView(source, R.id.retryView, "field 'retryView'");
    // The five spacer views are required too, so removing one from the layout breaks the binding
    // even though nothing in this class reacts to them.
    target.middleSpace1 = Utils.findRequiredView(source, R.id.middleSpace1, "field 'middleSpace1'");
    target.middleSpace2 = Utils.findRequiredView(source, R.id.middleSpace2, "field 'middleSpace2'");
    target.middleSpace3 = Utils.findRequiredView(source, R.id.middleSpace3, "field 'middleSpace3'");
    target.middleSpace4 = Utils.findRequiredView(source, R.id.middleSpace4, "field 'middleSpace4'");
    target.middleSpace5 = Utils.findRequiredView(source, R.id.middleSpace5, "field 'middleSpace5'");
    target.eserviceInfoContainer = Utils.findRequiredView(source, R.id.eserviceInfoContainer, "field 'eserviceInfoContainer'");
    target.eserviceInvoiceContainer = Utils.findRequiredView(source, R.id.eserviceInvoiceContainer, "field 'eserviceInvoiceContainer'");
    target.eservicePriceTextView = Utils.findRequiredViewAsType(source, R.id.eservicePriceTextView, "field 'eservicePriceTextView'", TextView.class);
    target.eServiceTitleTextView = Utils.findRequiredViewAsType(source, R.id.eServiceTitleTextView, "field 'eServiceTitleTextView'", TextView.class);
    target.eServiceDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.eServiceDescriptionTextView, "field 'eServiceDescriptionTextView'", TextView.class);
    target.eServiceInvoicePhoneTextView = Utils.findRequiredViewAsType(source, R.id.eServiceInvoicePhoneTextView, "field 'eServiceInvoicePhoneTextView'", TextView.class);
    target.eServiceInvoiceAmountTextView = Utils.findRequiredViewAsType(source, R.id.eServiceInvoiceAmountTextView, "field 'eServiceInvoiceAmountTextView'", TextView.class);
    target.eServiceInvoiceTaxTextView = Utils.findRequiredViewAsType(source, R.id.eServiceInvoiceTaxTextView, "field 'eServiceInvoiceTaxTextView'", TextView.class);
    target.eServiceInvoiceTotalAmountTextView = Utils.findRequiredViewAsType(source, R.id.eServiceInvoiceTotalAmountTextView, "field 'eServiceInvoiceTotalAmountTextView'", TextView.class);
    target.eServiceInvoicePhoneContainer = Utils.findRequiredView(source, R.id.eServiceInvoicePhoneContainer, "field 'eServiceInvoicePhoneContainer'");
    target.layoutDisountInfo = Utils.findRequiredView(source, R.id.layoutDisountInfo, "field 'layoutDisountInfo'");
    target.avatarDiscountInfo = Utils.findRequiredViewAsType(source, R.id.avatarDiscountInfo, "field 'avatarDiscountInfo'", CircleImageView.class);
    target.descriptionDiscountInfo = Utils.findRequiredViewAsType(source, R.id.descriptionDiscountInfo, "field 'descriptionDiscountInfo'", TextView.class);
    target.titleDiscountInfo = Utils.findRequiredViewAsType(source, R.id.titleDiscountInfo, "field 'titleDiscountInfo'", TextView.class);
    // The discount and loyalty card sections each bind a CheckBox plus a separate clickable
    // layout, but this class sets no listener on either.
    target.checkBoxDiscountInfo = Utils.findRequiredViewAsType(source, R.id.checkBoxDiscountInfo, "field 'checkBoxDiscountInfo'", CheckBox.class);
    target.layoutCheckBoxClickDiscountInfo = Utils.findRequiredView(source, R.id.layoutCheckBoxClickDiscountInfo, "field 'layoutCheckBoxClickDiscountInfo'");
    // paySubmitLoyalty and cancelLoyaltyCardButton get no listener from this class either.
    target.paySubmitLoyalty = Utils.findRequiredViewAsType(source, R.id.paySubmitLoyalty, "field 'paySubmitLoyalty'", CompoundProgressButton.class);
    target.cancelLoyaltyCardButton = Utils.findRequiredView(source, R.id.cancelLoyaltyCardButton, "field 'cancelLoyaltyCardButton'");
    target.payAmountLoyaltyCard = Utils.findRequiredViewAsType(source, R.id.payAmountLoyaltyCard, "field 'payAmountLoyaltyCard'", TextView.class);
    target.avatarLoyaltyCard = Utils.findRequiredViewAsType(source, R.id.avatarLoyaltyCard, "field 'avatarLoyaltyCard'", CircleImageView.class);
    target.descriptionLoyaltyCard = Utils.findRequiredViewAsType(source, R.id.descriptionLoyaltyCard, "field 'descriptionLoyaltyCard'", TextView.class);
    target.titleLoyaltyCard = Utils.findRequiredViewAsType(source, R.id.titleLoyaltyCard, "field 'titleLoyaltyCard'", TextView.class);
    target.checkBoxLoyaltyCard = Utils.findRequiredViewAsType(source, R.id.checkBoxLoyaltyCard, "field 'checkBoxLoyaltyCard'", CheckBox.class);
    target.layoutCheckBoxClick = Utils.findRequiredView(source, R.id.layoutCheckBoxClick, "field 'layoutCheckBoxClick'");
    target.layoutLoyaltyCardInfo = Utils.findRequiredView(source, R.id.layoutLoyaltyCardInfo, "field 'layoutLoyaltyCardInfo'");
    // A click-only binding: the description names only the method, and the view is kept only in
    // multiplePaymentItemX1View so unbind can detach its listener. The X2 to X4 items below repeat
    // this pattern with their own handlers.
    view = Utils.findRequiredView(source, R.id.item_multiple_payment_x1, "method 'onX1Click'");
    multiplePaymentItemX1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onX1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_multiple_payment_x2, "method 'onX2Click'");
    multiplePaymentItemX2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onX2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_multiple_payment_x3, "method 'onX3Click'");
    multiplePaymentItemX3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onX3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_multiple_payment_x4, "method 'onX4Click'");
    multiplePaymentItemX4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onX4Click();
      }
    });
    // The retry handler is attached to loadingRetryText, not to the retryView container bound
    // earlier.
    view = Utils.findRequiredView(source, R.id.loadingRetryText, "method 'onRetryBtnClick'");
    loadingRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    // The avatar image id triggers contact picking. Its kept field is named after the handler, not
    // after the id.
    view = Utils.findRequiredView(source, R.id.pay_charge_phone_avatar_image, "method 'onPickContactBtn'");
    pickContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickContactBtn();
      }
    });
  }

  /**
   * Subclasses that override this must call super. A second call throws IllegalStateException
   * because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call; the rest of this
    // method works through the local copy.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Listener-only views
    // never had an activity field, so they are not in this list.
    target.pay_acc_image_loyaltyCard = null;
    target.payAccTitleLoyaltyCard = null;
    target.payPriceTextviewLoyaltyCard = null;
    target.payLayout = null;
    target.actionBarContainer = null;
    target.layoutLoyaltyCard = null;
    target.layoutMultiplePayment = null;
    target.multiplePaymentX1 = null;
    target.multiplePaymentX2 = null;
    target.multiplePaymentX3 = null;
    target.multiplePaymentX4 = null;
    target.payTypeTitle = null;
    target.payAccTitle = null;
    target.payAccImage = null;
    target.payAccLottieView = null;
    target.payDescription = null;
    target.payPriceTextView = null;
    target.payPriceEditText = null;
    target.payPricePlusBtn = null;
    target.payPriceMinusBtn = null;
    target.paySubmitBtn = null;
    target.payAvatarAndTitleContainer = null;
    target.payPriceEditBtn = null;
    target.payPriceInputContainer = null;
    target.payPriceLabelContainer = null;
    target.payChargePhoneEditText = null;
    target.payChargePhoneContainer = null;
    target.payPriceContainer = null;
    target.eServiceAddShortcut = null;
    target.loadingView = null;
    target.retryView = null;
    target.middleSpace1 = null;
    target.middleSpace2 = null;
    target.middleSpace3 = null;
    target.middleSpace4 = null;
    target.middleSpace5 = null;
    target.eserviceInfoContainer = null;
    target.eserviceInvoiceContainer = null;
    target.eservicePriceTextView = null;
    target.eServiceTitleTextView = null;
    target.eServiceDescriptionTextView = null;
    target.eServiceInvoicePhoneTextView = null;
    target.eServiceInvoiceAmountTextView = null;
    target.eServiceInvoiceTaxTextView = null;
    target.eServiceInvoiceTotalAmountTextView = null;
    target.eServiceInvoicePhoneContainer = null;
    target.layoutDisountInfo = null;
    target.avatarDiscountInfo = null;
    target.descriptionDiscountInfo = null;
    target.titleDiscountInfo = null;
    target.checkBoxDiscountInfo = null;
    target.layoutCheckBoxClickDiscountInfo = null;
    target.paySubmitLoyalty = null;
    target.cancelLoyaltyCardButton = null;
    target.payAmountLoyaltyCard = null;
    target.avatarLoyaltyCard = null;
    target.descriptionLoyaltyCard = null;
    target.titleLoyaltyCard = null;
    target.checkBoxLoyaltyCard = null;
    target.layoutCheckBoxClick = null;
    target.layoutLoyaltyCardInfo = null;

    // Each listener captured target, so a listener left attached would keep the activity reachable
    // from its view. All kept views are non-null after a completed constructor, so no null checks
    // are needed before detaching each listener and then dropping the reference.
    payPricePlusBtnView.setOnClickListener(null);
    payPricePlusBtnView = null;
    payPriceMinusBtnView.setOnClickListener(null);
    payPriceMinusBtnView = null;
    payPriceEditBtnView.setOnClickListener(null);
    payPriceEditBtnView = null;
    addShortcutView.setOnClickListener(null);
    addShortcutView = null;
    multiplePaymentItemX1View.setOnClickListener(null);
    multiplePaymentItemX1View = null;
    multiplePaymentItemX2View.setOnClickListener(null);
    multiplePaymentItemX2View = null;
    multiplePaymentItemX3View.setOnClickListener(null);
    multiplePaymentItemX3View = null;
    multiplePaymentItemX4View.setOnClickListener(null);
    multiplePaymentItemX4View = null;
    loadingRetryView.setOnClickListener(null);
    loadingRetryView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    pickContactView.setOnClickListener(null);
    pickContactView = null;
  }
}
