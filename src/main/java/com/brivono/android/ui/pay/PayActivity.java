/*
 * Runs the payment screen: init asks the injected presenter to load data from the launching
 * intent, and the presenter fills the screen through the PayContract.View callbacks (view states,
 * price states, merchant, invoice, loyalty and discount data). The user sets the amount with plus
 * and minus price ranges, by typing it, or with the x1 to x4 multiples of baseAmount, and
 * getCurrentPriceRange turns the current priceViewState into the amount to pay. Submitting can
 * pass through the loyalty and discount panel and a large-amount confirmation dialog. It then goes
 * through no authentication, the fingerprint dialog or the PIN activity before
 * presenter.startPayment, with payPressInProgress blocking a second press. Outcomes come back
 * through updateUiAfterPayment, the insufficient-balance dialog or a "directpayment" deep link,
 * and onActivityResult handles the shortcut tutorial, contact picker, PIN screen and engagement
 * screen by request code.
 */
package com.brivono.android.ui.pay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.florent37.viewanimator.ViewAnimator;
import com.brivono.android.R;
import com.brivono.android.data.model.info.destination.DiscountInfo;
import com.brivono.android.data.model.info.destination.PaymentInfoPriceRange;
import com.brivono.android.data.model.info.destination.PaymentInfoType;
import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.android.data.model.pay.GetTransactionTokenResponse;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.ui.base.PhonepaySlidingActivity;
import com.brivono.android.ui.finger.TouchIdDialog;
import com.brivono.android.ui.pay.dialog.CheckPriceDialog;
import com.brivono.android.ui.pay.dialog.InsufficientBalanceDialog;
import com.brivono.android.ui.pay.engagement.PaymentEngagementActivity;
import com.brivono.android.ui.rate.PaymentCompleteActivity;
import com.brivono.android.ui.receipt.ReceiptModel;
import com.brivono.android.ui.securitypin.SecurityPinActivity;
import com.brivono.android.ui.shortcut.ShortcutTutorialActivity;
import com.brivono.android.util.ImageCanvasHelper;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.ui.widget.ErrorDialog;
import com.brivono.common.ui.widget.PaymentEditText;
import com.brivono.common.util.KeyboardHelper;
import com.brivono.common.util.LogManager;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.Utils;
import com.brivono.common.util.ValidationHelper;

import java.util.List;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONObject;

/**
 * Screen state is split between the fields below and the presenter, which also keeps the current
 * price range and the package total; the click handlers here write to both and read them back when
 * a payment starts.
 */
public class PayActivity extends PhonepaySlidingActivity implements PayContract.View {

    /**
     * Intent extra key under which showHomeScreenShortcutTutorial passes the merchant bitmap,
     * converted to bytes by ImageCanvasHelper, to the tutorial screen.
     */
    public static final java.lang.String SHORTCUT_IMAGE = "SHORTCUT_IMAGE";

    /**
     * Request code for the contacts permission; onRequestPermissionsResult opens the contact
     * picker only when this code returns with the first result granted.
     */
    public static final int PERMISSION_REQUEST_READ_CONTACT = 2002;
    /**
     * Request code for SecurityPinActivity; onActivityResult starts the payment with the "KEY_PIN"
     * extra on RESULT_OK and otherwise clears the loading state and the press flag.
     */
    public static final int RC_START_SECURITY_PIN = 2;

    // ----------------------------------- views ----------------------------------------------------------------------
    @BindView(R.id.retryView)
    View retryView;
    /**
     * Toggled by changeViewState: LOADING shows this view, FAILED shows retryView instead, and
     * each loaded state hides both.
     */
    @BindView(R.id.loadingView)
    View loadingView;

    @BindView(R.id.layout_multiple_payment)
    View layoutMultiplePayment;

    /**
     * The four multiplier buttons multiply baseAmount by 1 to 4; the selected one gets the blue
     * circle with white text and the others gray circles with black text.
     */
    @BindView(R.id.x1TextView)
    TextView multiplePaymentX1;

    @BindView(R.id.x2TextView)
    TextView multiplePaymentX2;

    @BindView(R.id.x3TextView)
    TextView multiplePaymentX3;

    @BindView(R.id.x4TextView)
    TextView multiplePaymentX4;


    /**
     * Swapped with layoutLoyaltyCard: showLoyaltyCardPayment hides this layout and shows the
     * panel, and hideLoyaltyCardLayout does the reverse.
     */
    @BindView(R.id.pay_layout)
    View payLayout;

    // ------------------ header views --------------------------------

    @BindView(R.id.action_bar_container)
    View actionBarContainer;

    @BindView(R.id.pay_avatar_and_title_container)
    View payAvatarAndTitleContainer;
    @BindView(R.id.pay_acc_image)
    de.hdodenhof.circleimageview.CircleImageView payAccImage;
    @BindView(R.id.pay_acc_lottie)
    com.airbnb.lottie.LottieAnimationView payAccLottieView;
    @BindView(R.id.pay_acc_title)
    TextView payAccTitle;
    @BindView(R.id.pay_type_title)
    TextView payTypeTitle;


    @BindView(R.id.pay_acc_title_loyaltyCard)
    TextView payAccTitleLoyaltyCard;
    /**
     * Filled by setMerchantImageLoyaltyCard, which loads the merchant image a second time for the
     * loyalty panel.
     */
    @BindView(R.id.pay_acc_image_loyaltyCard)
    de.hdodenhof.circleimageview.CircleImageView pay_acc_image_loyaltyCard;

    @BindView(R.id.layoutLoyaltyCard)
    View layoutLoyaltyCard;
    @BindView(R.id.payAmountLoyaltyCard)
    TextView payAmountLoyaltyCard;
    @BindView(R.id.paySubmitLoyalty)
    CompoundProgressButton paySubmitLoyalty;

    @BindView(R.id.descriptionDiscountInfo)
    TextView descriptionDiscountInfo;

    @BindView(R.id.titleLoyaltyCard)
    TextView titleLoyaltyCard;
    @BindView(R.id.descriptionLoyaltyCard)
    TextView descriptionLoyaltyCard;
    @BindView(R.id.avatarLoyaltyCard)
    de.hdodenhof.circleimageview.CircleImageView avatarLoyaltyCard;
    @BindView(R.id.checkBoxLoyaltyCard)
    CheckBox checkBoxLoyaltyCard;
    @BindView(R.id.cancelLoyaltyCardButton)
    View cancelLoyaltyCardButton;
    @BindView(R.id.layoutCheckBoxClick)
    View layoutCheckBoxClick;

    @BindView(R.id.layoutDisountInfo)
    View layoutDisountInfo;
    @BindView(R.id.layoutLoyaltyCardInfo)
    View layoutLoyaltyCardInfo;
    @BindView(R.id.titleDiscountInfo)
    TextView titleDiscountInfo;

    @BindView(R.id.avatarDiscountInfo)
    de.hdodenhof.circleimageview.CircleImageView avatarDiscountInfo;
    @BindView(R.id.checkBoxDiscountInfo)
    CheckBox checkBoxDiscountInfo;
    @BindView(R.id.layoutCheckBoxClickDiscountInfo)
    View layoutCheckBoxClickDiscountInfo;


    @BindView(R.id.pay_description)
    TextView payDescription;

    // ------------------ price and charge phone views --------------------------
    @BindView(R.id.pay_price_minus_btn)
    View payPriceMinusBtn;
    @BindView(R.id.pay_price_plus_btn)
    View payPricePlusBtn;
    @BindView(R.id.pay_price_textview)
    TextView payPriceTextView;
    @BindView(R.id.pay_price_textview_loyaltyCard)
    TextView payPriceTextviewLoyaltyCard;
    @BindView(R.id.pay_price_edit_btn)
    View payPriceEditBtn;
    /**
     * Holds the typed amount; getAmount is read by the submit validity checks, by the loyalty
     * panel and by getCurrentPriceRange, and the multiplier buttons write their totals back into
     * it.
     */
    @BindView(R.id.pay_price_edit_text)
    PaymentEditText payPriceEditText;
    @BindView(R.id.pay_price_container)
    View payPriceContainer;

    @BindView(R.id.pay_price_label_container)
    View payPriceLabelContainer;

    @BindView(R.id.pay_price_input_container)
    View payPriceInputContainer;

    @BindView(R.id.pay_charge_phone_container)
    View payChargePhoneContainer;

    /**
     * Filled by typing, by the suggestion list from onInitPhoneNumberPreferList, by setPhoneNumber
     * and by the contact picker result; doWeHaveValidPriceAndPhone validates it for charge
     * payments.
     */
    @BindView(R.id.pay_charge_phone_editText)
    AutoCompleteTextView payChargePhoneEditText;

    // ------------------------------- e-service views ---------------------------------------------------
    @BindView(R.id.eserviceInfoContainer)
    View eserviceInfoContainer;

    @BindView(R.id.eservicePriceTextView)
    TextView eservicePriceTextView;

    @BindView(R.id.eServiceTitleTextView)
    TextView eServiceTitleTextView;

    @BindView(R.id.eServiceDescriptionTextView)
    TextView eServiceDescriptionTextView;

    @BindView(R.id.eserviceInvoiceContainer)
    View eserviceInvoiceContainer;

    @BindView(R.id.eServiceInvoicePhoneContainer)
    View eServiceInvoicePhoneContainer;

    @BindView(R.id.eServiceInvoicePhoneTextView)
    TextView eServiceInvoicePhoneTextView;

    @BindView(R.id.eServiceInvoiceTaxTextView)
    TextView eServiceInvoiceTaxTextView;

    @BindView(R.id.eServiceInvoiceAmountTextView)
    TextView eServiceInvoiceAmountTextView;

    @BindView(R.id.eServiceInvoiceTotalAmountTextView)
    TextView eServiceInvoiceTotalAmountTextView;

    //---------------------- add shortcut ------------------------------------------------------------------------
    @BindView(R.id.serviceAddShortcut)
    View eServiceAddShortcut;

    //--------------------- submit btn ---------------------------------------------------------------------------

    @BindView(R.id.pay_submit_btn)
    CompoundProgressButton paySubmitBtn;


    /**
     * Spacer views: showMiddleSpaces toggles spaces 1 to 4, while the PRE_PAY price state alone
     * shows spaces 2 and 5 and hides 1, 3 and 4.
     */
    @BindView(R.id.middleSpace1)
    View middleSpace1;
    @BindView(R.id.middleSpace2)
    View middleSpace2;
    @BindView(R.id.middleSpace3)
    View middleSpace3;
    @BindView(R.id.middleSpace4)
    View middleSpace4;
    @BindView(R.id.middleSpace5)
    View middleSpace5;

    //------------------------ dialogs -------------------------------------------------------------------------
    private InsufficientBalanceDialog insufficientBalanceDialog;

    /**
     * Null until the first changePriceViewState call, and written at the end of that method, so
     * code running inside its switch still sees the previous state; it drives
     * getCurrentPriceRange, back handling and the edit-mode guards.
     */
    private PayContract.PriceViewState priceViewState;
    /**
     * Set to PASSWORD when the PIN screen opens and TOUCH_ID when the fingerprint dialog opens;
     * the PIN result and closing the fingerprint dialog set it back to NONE.
     */
    private PayContract.AuthenticationViewState authenticationViewState = PayContract.AuthenticationViewState.NONE;


    /**
     * The launching intent, kept so the retry button reloads the same payment data; onNewIntent
     * does not replace it.
     */
    private Intent intent;

    /**
     * Holds the last bitmap delivered by either merchant image load; it stays null until one
     * succeeds and is what getAccImageDrawable hands to the shortcut tutorial.
     */
    private Bitmap merchantBitmap;

    //------------------ wires -----------------------
    @Inject
    PayPresenter presenter;

    /**
     * Set to true when Enter or the IME Done action reaches either input field, and reset to false
     * by switchToEditMode.
     */
    private boolean editorActionDone;
    private boolean directPaymentDialogShown;
    /**
     * Filled by getAmountCheckPrice; submitWithPriceCheck shows the confirmation dialog only for
     * amounts above it, and a value of 0 turns the check off.
     */
    private long checkPriceThreshold;
    private long checkPriceAmount;
    /**
     * Kept between showPaymentEngagement and the request 2005 result so it can be handed back to
     * the presenter on RESULT_OK.
     */
    private PaymentResponse paymentResponse;
    /**
     * Only records that the multiplier row may show; the row itself becomes visible on the next
     * UNIT_EDITABLE or PRE_PAY state, or in switchToInitialMode.
     */
    private boolean multiplePaymentVisible = false;
    /**
     * Last multiplier total, equal to baseAmount times the chosen multiplier and mirrored into the
     * presenter with setPackageTotalAmount.
     */
    private long packageTotalAmount;
    /**
     * Amount shown in the price labels and the base for the discount and loyalty figures in
     * showLoyaltyCardPayment and computeDiscountedAmount.
     */
    private long priceAmount = 0;
    /**
     * Set to true on entering input, whether chosen or forced, and never set back to false in this
     * class; from then on UNIT_EDITABLE and the loyalty panel commit the typed amount, and the
     * default branch of getCurrentPriceRange reads the presenter's package total.
     */
    private boolean priceInputActive = false;
    /**
     * Set by the PRE_LOYALTYCARDS state or setHasLoyaltyCards and never cleared here; while true,
     * onSubmitBtnClicked opens the loyalty panel instead of paying directly.
     */
    private boolean hasLoyaltyCards = false;
    /**
     * Credit of the first loyalty card, set by setDataLoyaltyCard and subtracted in
     * computeDiscountedAmount when the card checkbox is checked.
     */
    private Long loyaltyCardCredit = 0L;
    /**
     * Recomputed in showLoyaltyCardPayment as priceAmount times discountRatio, truncated to a
     * whole amount.
     */
    private long discountAmount = 0;
    /**
     * Discount percent divided by 100, set by setDataDiscountInfo; it stays 0 when no discount
     * info arrives, which makes discountAmount 0.
     */
    private float discountRatio = 0;
    private boolean loyaltyCardChecked = false;
    /**
     * Raw discount percent passed to presenter.setPaymentLoyaltyFromTransactionRequest; it stays
     * null until setDataDiscountInfo runs.
     */
    private Long discountPercent = null;
    /**
     * Id of the first loyalty card from setDataLoyaltyCard; the loyalty submit button sends null
     * in its place when the checkbox is unchecked.
     */
    private String loyaltyCardId = null;
    private int submitTextSize = 15;


    /**
     * True from the start of onPayButtonClick until an authentication path gives up; while set,
     * back presses are ignored, a second payment cannot start and setChargeAmount leaves the price
     * label alone.
     */
    private boolean payPressInProgress;
    /**
     * Set when the presenter's current amount has a title of 0, which forces the typed-amount
     * input; back then leaves the screen instead of collapsing the input.
     */
    private boolean inputForced;
    /**
     * Unit amount that the x1 to x4 buttons multiply; set by setMerchantPriceTextView and by
     * committing a typed amount, and left alone by setMultiplePriceTextView.
     */
    private long baseAmount = 0;

    /**
     * Reuses resetMultiplePaymentButtons for its styling, because the reset state is x1 selected;
     * with baseAmount 5000 the total becomes 5000.
     */
    @OnClick(R.id.x1TextView)
    void onX1Click() {
        resetMultiplePaymentButtons();
        packageTotalAmount = baseAmount * 1;
        presenter.setPackageTotalAmount(packageTotalAmount);
        priceViewState = PayContract.PriceViewState.MULTIPLE_USER_PAYMENT;
        setMultiplePriceTextView(packageTotalAmount);
        setMerchantPriceEditText(packageTotalAmount);
    }

    /**
     * Restores the default selection with x1 highlighted; onEditPriceBtnClicked also calls it, so
     * entering edit mode drops any earlier multiplier choice.
     */
    private void resetMultiplePaymentButtons() {
        multiplePaymentX1.setBackgroundResource(R.drawable.circle_blue);
        multiplePaymentX1.setTextColor(getResources().getColor(R.color.white));
        multiplePaymentX2.setBackgroundResource(R.drawable.circle_gray);
        multiplePaymentX2.setTextColor(getResources().getColor(R.color.black));
        multiplePaymentX3.setBackgroundResource(R.drawable.circle_gray);
        multiplePaymentX3.setTextColor(getResources().getColor(R.color.black));
        multiplePaymentX4.setBackgroundResource(R.drawable.circle_gray);
        multiplePaymentX4.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * With baseAmount 5000 the total becomes 10000, which is shown in both price labels, stored in
     * the presenter and copied into the edit field; baseAmount does not change, so pressing x3
     * next gives 15000, not 30000.
     */
    @OnClick(R.id.x2TextView)
    void onX2Click() {
        multiplePaymentX1.setBackgroundResource(R.drawable.circle_gray);
        multiplePaymentX1.setTextColor(getResources().getColor(R.color.black));
        multiplePaymentX2.setBackgroundResource(R.drawable.circle_blue);
        multiplePaymentX2.setTextColor(getResources().getColor(R.color.white));
        multiplePaymentX3.setBackgroundResource(R.drawable.circle_gray);
        multiplePaymentX3.setTextColor(getResources().getColor(R.color.black));
        multiplePaymentX4.setBackgroundResource(R.drawable.circle_gray);
        multiplePaymentX4.setTextColor(getResources().getColor(R.color.black));
        packageTotalAmount = baseAmount * 2;
        setMultiplePriceTextView(packageTotalAmount);
        presenter.setPackageTotalAmount(packageTotalAmount);
        priceViewState = PayContract.PriceViewState.MULTIPLE_USER_PAYMENT;
        setMerchantPriceEditText(packageTotalAmount);
    }

    /**
     * Same steps as the x2 handler with a multiplier of 3; with baseAmount 5000 the label shows
     * 15000.
     */
    @OnClick(R.id.x3TextView)
    void onX3Click() {
        multiplePaymentX1.setBackgroundResource(R.drawable.circle_gray);
        multiplePaymentX1.setTextColor(getResources().getColor(R.color.black));
        multiplePaymentX2.setBackgroundResource(R.drawable.circle_gray);
        multiplePaymentX2.setTextColor(getResources().getColor(R.color.black));
        multiplePaymentX3.setBackgroundResource(R.drawable.circle_blue);
        multiplePaymentX3.setTextColor(getResources().getColor(R.color.white));
        multiplePaymentX4.setBackgroundResource(R.drawable.circle_gray);
        multiplePaymentX4.setTextColor(getResources().getColor(R.color.black));
        packageTotalAmount = baseAmount * 3;
        setMultiplePriceTextView(packageTotalAmount);
        presenter.setPackageTotalAmount(packageTotalAmount);
        priceViewState = PayContract.PriceViewState.MULTIPLE_USER_PAYMENT;
        setMerchantPriceEditText(packageTotalAmount);

    }

    /**
     * Same steps as the x2 handler with a multiplier of 4; with baseAmount 5000 the label shows
     * 20000.
     */
    @OnClick(R.id.x4TextView)
    void onX4Click() {
        multiplePaymentX1.setBackgroundResource(R.drawable.circle_gray);
        multiplePaymentX1.setTextColor(getResources().getColor(R.color.black));
        multiplePaymentX2.setBackgroundResource(R.drawable.circle_gray);
        multiplePaymentX2.setTextColor(getResources().getColor(R.color.black));
        multiplePaymentX3.setBackgroundResource(R.drawable.circle_gray);
        multiplePaymentX3.setTextColor(getResources().getColor(R.color.black));
        multiplePaymentX4.setBackgroundResource(R.drawable.circle_blue);
        multiplePaymentX4.setTextColor(getResources().getColor(R.color.white));
        packageTotalAmount = baseAmount * 4;
        setMultiplePriceTextView(packageTotalAmount);
        presenter.setPackageTotalAmount(packageTotalAmount);
        priceViewState = PayContract.PriceViewState.MULTIPLE_USER_PAYMENT;
        setMerchantPriceEditText(packageTotalAmount);
    }

    /**
     * Reloads with the saved launching intent; the presenter reports progress back through
     * changeViewState LOADING and then a loaded or FAILED state.
     */
    @OnClick(R.id.retryBtn)
    void onRetryBtnClick() {
        presenter.loadPaymentData(intent);
    }

    @OnClick(R.id.pay_price_plus_btn)
    public void onPayPricePlusBtnClicked() {
        increment();
    }

    @OnClick(R.id.pay_price_minus_btn)
    public void onPayPriceMinusBtnClicked() {
        decrement();
    }

    @OnClick(R.id.backBtn)
    public void onBackClicked() {
        KeyboardHelper.hideKeyboard(this);
        finishActivity();
    }

    /**
     * Switches to INPUT first, which hides the label and runs switchToEditMode, then resets the
     * multipliers and focuses the field to open the keyboard; the large-amount dialog also calls
     * this when it is closed.
     */
    @OnClick(R.id.pay_price_edit_btn)
    public void onEditPriceBtnClicked() {
        changePriceViewState(PayContract.PriceViewState.INPUT);
        resetMultiplePaymentButtons();
        KeyboardHelper.setKeyboardFocus(payPriceEditText);
    }

    /**
     * On first use shows the tutorial, whose RESULT_OK under request 2000 marks it seen and then
     * creates the shortcut; afterwards the shortcut is created directly.
     */
    @OnClick(R.id.serviceAddShortcut)
    void onAddShortcutClicked() {
        if (!presenter.isShortcutTutorialEverSeen())
            showHomeScreenShortcutTutorial();
        else
            presenter.createHomeScreenShortcut(this);
    }

    /**
     * The picker result arrives in onActivityResult under request 2001; without permission on
     * Android M and later it asks for READ_CONTACTS, and onRequestPermissionsResult opens the
     * picker once granted.
     */
    @OnClick(R.id.pay_contact_btn)
    void onPickContactBtn() {
        if (hasContactPermission()) {
            Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            contactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(contactIntent, 2001);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                        PERMISSION_REQUEST_READ_CONTACT);
            }
        }
    }

    /**
     * Below Android M permissions are granted at install time, so the method returns true there
     * without checking.
     */
    public boolean hasContactPermission() {
        // check permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // While a payment press is in progress the back press is swallowed completely; in a chosen
        // (not forced) input state it collapses the input back to the initial layout instead of
        // leaving.
        if (!payPressInProgress)
            if (PayContract.PriceViewState.INPUT.equals(priceViewState) && !inputForced) {
                // switch back to the pre-edit state instead of leaving
                switchToInitialMode();
            } else {
                super.onBackPressed();
            }
    }

    /**
     * Unlike setMerchantPriceTextView it does not touch baseAmount, so further multiplier presses
     * still multiply the original unit amount.
     */
    public void setMultiplePriceTextView(long price) {
        priceAmount = price;
        payPriceTextView.setText(StringHelper.toPersianDigits(price));
        payPriceTextView.setVisibility(View.VISIBLE);
        payPriceTextviewLoyaltyCard.setText(StringHelper.toPersianDigits(price));
    }

    // --------------------- system methods -----------------------------------------------------------------------

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles a "directpayment" deep link; the path becomes a transaction id with every slash
        // removed, so "/abc" gives "abc".
        super.onNewIntent(intent);
        if (intent.getData() != null) {
            String host = intent.getData().getHost();
            if (host != null && host.equals("directpayment")) {
                String path = intent.getData().getPath();
                if (!StringHelper.isEmpty(path)) {
                    notifyDirectPayment(path.replace("/", ""));
                }
            }
        }
    }

    /**
     * The id only reaches the insufficient-balance dialog when that dialog exists and is showing;
     * otherwise it is dropped.
     */
    private void notifyDirectPayment(String transactionId) {
        if (!isFinishing()) {
            if (insufficientBalanceDialog != null && insufficientBalanceDialog.isShowing()) {
                insufficientBalanceDialog.notifyPayment(transactionId);
            }
        }
    }

    // ---------------------------------- IMVP  wires ----------------------------------------------------------------
    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void injectDependencies() {
        // Builds the Dagger component with the presenter module bound to this view and fills the
        // @Inject presenter field, which init and every handler use.
        DaggerPayComponent.builder()
                .payPresenterModule(new PayPresenterModule(this)).
                appModule(new AppModule(this)).
                build().
                inject(this);
    }


    // ---------------------------------- UI wires -------------------------------------------------------------------
    @Override
    public int getContentLayout() {
        return R.layout.activity_pay;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Binding must come first, because every @BindView field is null until ButterKnife fills
        // it and the presenter callbacks started on the next lines write to those views.
        ButterKnife.bind(this);

        intent = getIntent();

        // Starts loading; the presenter answers through changeViewState, the price state calls and
        // the merchant and loyalty setters.
        presenter.loadPaymentData(intent);


        paySubmitLoyalty.setTextSize(submitTextSize);


        //------------------------ keyboard stuff ----------------------
        KeyboardVisibilityEvent.setEventListener(
                this,
                this::onKeyboardVisibilityChanged);


        // Enter or the IME Done action only records editorActionDone; returning false lets the
        // widget's default editor handling still run.
        payChargePhoneEditText.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                    (actionId == EditorInfo.IME_ACTION_DONE)) {
                editorActionDone = true;
                return false;
            }
            return false;
        });

        payPriceEditText.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                    (actionId == EditorInfo.IME_ACTION_DONE)) {
                editorActionDone = true;
                return false;
            }
            return false;
        });


        // Keeps the loyalty panel in step with the checkbox; checking it subtracts the card credit
        // from the amount shown and on the button, and unchecking it shows the amount after
        // discount only.
        checkBoxLoyaltyCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                loyaltyCardChecked = checked;
                payAmountLoyaltyCard.setText(" " + StringHelper.toPersianDigits(
                        computeDiscountedAmount(checked)) + " " + getString(R.string.tooman));
                paySubmitLoyalty.setText(getString(R.string.pay) + " (" +
                        StringHelper.toPersianDigits(computeDiscountedAmount(checked)) + " " +
                        getString(R.string.tooman) + ")");
            }
        });


    }


    @Override
    public void changeViewState(PayContract.ViewState viewState) {
        // Loaded states hide loading and retry and rebind the submit button; LOADING and FAILED
        // keep whatever listener was bound before.
        switch (viewState) {
            case PAYMENT_INFO_LOADED:
                loadingView.setVisibility(View.GONE);
                retryView.setVisibility(View.GONE);
                paySubmitBtn.setOnButtonClickListener((View v) -> onSubmitBtnClicked());
                break;

            case GIFT_INFO_LOADED:
                loadingView.setVisibility(View.GONE);
                retryView.setVisibility(View.GONE);
                // For gift data the submit button only closes the screen; no payment is started.
                paySubmitBtn.setOnButtonClickListener((View v) -> finishActivity());
                break;

            case CHARGE_INFO_LOADED:
                loadingView.setVisibility(View.GONE);
                retryView.setVisibility(View.GONE);
                paySubmitBtn.setOnButtonClickListener((View v) -> onSubmitBtnClicked());
                break;

            case PACKAGE_LOADED:
                loadingView.setVisibility(View.GONE);
                retryView.setVisibility(View.GONE);
                paySubmitBtn.setOnButtonClickListener((View v) -> onSubmitBtnClicked());
                break;

            case LOADING:
                loadingView.setVisibility(View.VISIBLE);
                retryView.setVisibility(View.GONE);
                break;

            case FAILED:
                loadingView.setVisibility(View.GONE);
                retryView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void changePriceViewState(PayContract.PriceViewState viewState) {
        // Each case sets which of the price label, input, plus, minus and edit controls show, and
        // every case except PRE_LOYALTYCARDS also hides the loyalty panel.
        switch (viewState) {
            case PLUS_MINUS:
                payPriceLabelContainer.setVisibility(View.VISIBLE);
                payPriceInputContainer.setVisibility(View.GONE);
                payPricePlusBtn.setVisibility(View.VISIBLE);
                payPriceMinusBtn.setVisibility(View.VISIBLE);
                payPriceEditBtn.setVisibility(View.GONE);
                hideLoyaltyCardLayout();
                break;
            case UNIT_EDITABLE:
                payPriceLabelContainer.setVisibility(View.VISIBLE);
                payPriceInputContainer.setVisibility(View.GONE);
                payPricePlusBtn.setVisibility(View.GONE);
                payPriceMinusBtn.setVisibility(View.GONE);
                payPriceEditBtn.setVisibility(View.VISIBLE);
                hideLoyaltyCardLayout();
                if (multiplePaymentVisible)
                    layoutMultiplePayment.setVisibility(View.VISIBLE);
                // Commits a typed amount: it becomes priceAmount, baseAmount and the presenter's
                // package total, so a typed 7000 followed by x3 gives 21000.
                if (priceInputActive) {
                    priceAmount = payPriceEditText.getAmount();
                    baseAmount = priceAmount;
                    presenter.setPackageTotalAmount(priceAmount);
                    payPriceTextView.setText(StringHelper.toPersianDigits(priceAmount));
                    payPriceTextviewLoyaltyCard.setText(StringHelper.toPersianDigits(priceAmount));
                }
                break;
            case UNIT:
                payPriceLabelContainer.setVisibility(View.VISIBLE);
                payPriceInputContainer.setVisibility(View.GONE);
                payPricePlusBtn.setVisibility(View.GONE);
                payPriceMinusBtn.setVisibility(View.GONE);
                payPriceEditBtn.setVisibility(View.GONE);
                hideLoyaltyCardLayout();
                break;

            case INPUT:
                payPriceLabelContainer.setVisibility(View.GONE);
                payPriceInputContainer.setVisibility(View.VISIBLE);
                payPricePlusBtn.setVisibility(View.GONE);
                payPriceMinusBtn.setVisibility(View.GONE);
                payPriceEditBtn.setVisibility(View.GONE);
                hideLoyaltyCardLayout();
                priceInputActive = true;
                if (multiplePaymentVisible)
                    layoutMultiplePayment.setVisibility(View.GONE);
                // Runs before priceViewState is updated at the end of this method, so its guard
                // still sees the previous state and the shrink animation runs only when coming
                // from a non-input state.
                switchToEditMode();
                break;
            case PRE_PAY:
                // Replaces the price, phone and description area with the e-service info and
                // invoice containers and rearranges the spacers for that layout.
                payChargePhoneContainer.setVisibility(View.GONE);
                payPriceContainer.setVisibility(View.GONE);
                payDescription.setVisibility(View.GONE);
                middleSpace2.setVisibility(View.VISIBLE);
                middleSpace5.setVisibility(View.VISIBLE);
                eserviceInfoContainer.setVisibility(View.VISIBLE);
                eserviceInvoiceContainer.setVisibility(View.VISIBLE);
                middleSpace1.setVisibility(View.GONE);
                middleSpace4.setVisibility(View.GONE);
                middleSpace3.setVisibility(View.GONE);
                hideLoyaltyCardLayout();
                if (multiplePaymentVisible)
                    layoutMultiplePayment.setVisibility(View.VISIBLE);
                break;
            case PRE_LOYALTYCARDS:
                // Only flags the loyalty path; no view changes, but priceViewState still becomes
                // PRE_LOYALTYCARDS below unless input is forced.
                hasLoyaltyCards = true;
                break;

        }

        // A current amount whose title is 0 overrides the requested state: input is forced open
        // with the keyboard, inputForced stops back from collapsing it, and priceViewState becomes
        // INPUT whatever was asked for.
        if (presenter.getCurrAmount() != null && presenter.getCurrAmount().getTitle() == 0) {
            inputForced = true;
            payPriceLabelContainer.setVisibility(View.GONE);
            payPriceInputContainer.setVisibility(View.VISIBLE);
            payPricePlusBtn.setVisibility(View.GONE);
            payPriceMinusBtn.setVisibility(View.GONE);
            payPriceEditBtn.setVisibility(View.GONE);
            switchToEditMode();
            KeyboardHelper.setKeyboardFocus(payPriceEditText);
            priceViewState = PayContract.PriceViewState.INPUT;
            priceInputActive = true;
        } else
            priceViewState = viewState;
    }

    @Override
    public void setTitle(String title) {
        // An empty title hides the label rather than leaving stale text.
        if (!StringHelper.isEmpty(title)) {
            payTypeTitle.setText(title);
            payTypeTitle.setVisibility(View.VISIBLE);
        } else
            payTypeTitle.setVisibility(View.GONE);
    }

    @Override
    public void setMerchantImage(String imageUrl) {
        // The image view is shown even for an empty URL, and the Lottie view is hidden only when a
        // load starts; onLottieAnimationDownloaded hides the image again, so whichever of the two
        // runs later decides what is shown.
        payAccImage.setVisibility(View.VISIBLE);
        if (!StringHelper.isEmpty(imageUrl)) {
            payAccLottieView.setVisibility(View.GONE);
            // submit() is used without a target view, so the listener puts the bitmap into the
            // view itself and returns true; a failed load returns false and leaves the view as it
            // was.
            Glide.with(PayActivity.this).
                    asBitmap().
                    load(imageUrl).
                    apply(new RequestOptions()).
                    listener(new com.bumptech.glide.request.RequestListener() {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return handleResource((Bitmap) resource, model, target, dataSource, isFirstResource);
                        }

                        public boolean handleResource(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                merchantBitmap = resource;
                                payAccImage.setImageBitmap(merchantBitmap);
                            }
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }

                    }).submit();
        }
    }

    /**
     * This loads the loyalty panel avatar, but it shares merchantBitmap. Whichever of the two
     * loads finishes last is what getAccImageDrawable returns.
     */
    public void setMerchantImageLoyaltyCard(String imageUrl) {
        pay_acc_image_loyaltyCard.setVisibility(View.VISIBLE);
        if (!StringHelper.isEmpty(imageUrl)) {
            Glide.with(PayActivity.this).
                    asBitmap().
                    load(imageUrl).
                    apply(new RequestOptions()).
                    listener(new com.bumptech.glide.request.RequestListener() {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return handleResource((Bitmap) resource, model, target, dataSource, isFirstResource);
                        }

                        public boolean handleResource(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                merchantBitmap = resource;
                                pay_acc_image_loyaltyCard.setImageBitmap(merchantBitmap);
                            }
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }

                    }).submit();
        }
    }

    @Override
    public void onLottieAnimationDownloaded(JSONObject jsonObject, boolean isLoop) {
        // A null animation is ignored and the image view stays as it is.
        if (jsonObject != null) {
            payAccLottieView.loop(isLoop);
            payAccLottieView.setAnimation(jsonObject);
            payAccLottieView.playAnimation();
            payAccImage.setVisibility(View.GONE);
            payAccLottieView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setMerchantName(String merchantName) {
        // The loyalty panel title is updated only for a non-empty name; an empty name just hides
        // the main title.
        if (!StringHelper.isEmpty(merchantName)) {
            payAccTitle.setText(merchantName);
            payAccTitleLoyaltyCard.setText(merchantName);
            payAccTitle.setVisibility(View.VISIBLE);
        } else
            payAccTitle.setVisibility(View.GONE);
    }


    @Override
    public void setMerchantPriceTextView(long price) {
        // Also resets baseAmount, so the multipliers are measured from this price; for example
        // 3000 here makes x2 give 6000.
        priceAmount = price;
        baseAmount = priceAmount;
        payPriceTextView.setText(StringHelper.toPersianDigits(price));
        payPriceTextView.setVisibility(View.VISIBLE);
        payPriceTextviewLoyaltyCard.setText(StringHelper.toPersianDigits(price));
    }

    @Override
    public void setMerchantPriceEditText(long price) {
        payPriceEditText.setAmount(price);
        payPriceEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEditPriceLabel(boolean show) {
        payPriceEditBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPaymentDescription(String description) {
        if (!StringHelper.isEmpty(description)) {
            payDescription.setText(description);
            payDescription.setVisibility(View.VISIBLE);
        } else {
            payDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPaymentSubmitText(int btnText) {
        paySubmitBtn.setText(getString(btnText));
        paySubmitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChargePhoneEditText(boolean show) {
        payChargePhoneContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPayPressAlreadyFlag(boolean isPressed) {
        // Written by onPayButtonClick and by every path that abandons authentication; the
        // presenter can set it through the view contract as well.
        payPressInProgress = isPressed;
    }


    @Override
    public void setSubmitValidation(PaymentInfoType infoType) {
        // PAYMENT re-checks the submit button on each amount change; CHARGE also re-checks on each
        // phone edit, since both must be valid. Each call attaches new listeners to the fields.
        switch (infoType) {
            case PAYMENT:
                // changing price requires updating status of payment btn
                payPriceEditText.addPaymentTextListener((editable, text, amount) -> updatePaySubmitBtnEnableState(PaymentInfoType.PAYMENT));
                break;

            case CHARGE:
                payPriceEditText.addPaymentTextListener((editable, text, amount) -> updatePaySubmitBtnEnableState(PaymentInfoType.CHARGE));
                payChargePhoneEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        updatePaySubmitBtnEnableState(PaymentInfoType.CHARGE);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                break;
        }
    }

    @Override
    public void updatePaySubmitBtnEnableState(PaymentInfoType infoType) {
        switch (infoType) {
            case PAYMENT:
                // Enabled only for a positive amount; an empty or zero amount disables the button.
                paySubmitBtn.setEnabled(doWeHaveAValidPrice());
                break;

            case CHARGE:
                paySubmitBtn.setEnabled(doWeHaveValidPriceAndPhone());
                break;
        }
    }


    @Override
    public String getPhoneNumber() {
        // Returns the raw field text, not the formatted number, and only when formatting yields
        // something; otherwise it returns an empty string.
        return !StringHelper.isEmpty(StringHelper.formatPhoneNumber(payChargePhoneEditText.getText().toString())) ?
                payChargePhoneEditText.getText().toString() : "";
    }

    // ----------------------------------- helper methods -----------------------------------------------------------

    public void setChargeAmount(PaymentInfoPriceRange priceRange) {
        // A null range changes nothing; otherwise plus and minus are enabled from the presenter's
        // hasNextPrice and hasPrevPrice, and the label updates only while no payment press is in
        // progress.
        if (priceRange != null) {
            payPricePlusBtn.setEnabled(presenter.hasNextPrice());
            payPriceMinusBtn.setEnabled(presenter.hasPrevPrice());
            if (!payPressInProgress) {
                payPriceTextView.setText(StringHelper.toPersianDigits(priceRange.getTitle()));
            }
        }
    }

    public void increment() {
        // Asks the presenter for the next price range and shows it through setChargeAmount, which
        // also refreshes the plus and minus enabled states.
        PaymentInfoPriceRange nextPriceRange = presenter.getNextAmount();
        setChargeAmount(nextPriceRange);
    }

    public void decrement() {
        // Mirror of increment using the presenter's previous price range.
        PaymentInfoPriceRange prevPriceRange = presenter.getPrevAmount();
        setChargeAmount(prevPriceRange);
    }

    public boolean doWeHaveAValidPrice() {
        // The typed amount is read back through a PaymentInfoPriceRange and must be above 0.
        PaymentInfoPriceRange priceRange = new PaymentInfoPriceRange(payPriceEditText.getAmount());
        return priceRange.getAmount() > 0;
    }

    public boolean doWeHaveValidPriceAndPhone() {
        PaymentInfoPriceRange priceRange = new PaymentInfoPriceRange(payPriceEditText.getAmount());
        boolean validPriceRange = priceRange.getAmount() > 0;
        boolean validPhone;
        String phoneString = payChargePhoneEditText.getText().toString();
        // The typed number is formatted first and then checked as a PHONE_NUMBER; the price must
        // also be above 0 for the result to be true.
        validPhone = ValidationHelper.isValid(StringHelper.formatPhoneNumber(phoneString), ValidationHelper.ValueType.PHONE_NUMBER);
        return validPriceRange && validPhone;

    }

    public void switchToEditMode() {
        editorActionDone = false;
        // The guard keeps repeated calls while already in INPUT from shrinking and shifting the
        // header again; switchToInitialMode undoes exactly these changes.
        if (!PayContract.PriceViewState.INPUT.equals(priceViewState)) {
            payDescription.setVisibility(View.GONE);
            // Avatar and title shrink to 0.8 and the price and phone containers to 0.95, each over
            // 200 ms.
            ViewAnimator.animate(payAvatarAndTitleContainer).
                    scale(1f, 0.8f).
                    duration(200).
                    start();
            ViewAnimator.animate(payTypeTitle).
                    scale(1f, 0.8f).
                    duration(200).
                    start();
            ViewAnimator.animate(payPriceContainer).
                    scale(1f, 0.95f).
                    duration(200).
                    start();
            ViewAnimator.animate(payChargePhoneContainer).
                    scale(1f, 0.95f).
                    duration(200).
                    start();
            // The negative top margins pull the header up by 45 dp and the price and phone
            // containers by 35 dp, making room for the keyboard; the dp values are converted to
            // pixels for the current density.
            int avatarAndTitleHeight = Utils.convertDpToPx(45);
            int marginTitle = Utils.convertDpToPx(35);

            LinearLayout.LayoutParams layoutParams;
            layoutParams = (LinearLayout.LayoutParams) payAvatarAndTitleContainer.getLayoutParams();
            layoutParams.setMargins(0, avatarAndTitleHeight * -1, 0, 0);
            payAvatarAndTitleContainer.setLayoutParams(layoutParams);
            layoutParams = (LinearLayout.LayoutParams) payPriceContainer.getLayoutParams();
            layoutParams.setMargins(0, marginTitle * -1, 0, 0);
            payPriceContainer.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) payChargePhoneContainer.getLayoutParams();
            layoutParams.setMargins(0, marginTitle * -1, 0, 0);
            payChargePhoneContainer.setLayoutParams(layoutParams);
            payTypeTitle.setVisibility(View.GONE);
        }
    }

    public void switchToInitialMode() {
        // Acts only when leaving INPUT, so calling it in another state does nothing.
        if (PayContract.PriceViewState.INPUT.equals(priceViewState)) {
            payDescription.setVisibility(View.VISIBLE);
            // Margins are set back to 0 rather than to any earlier value, mirroring the negative
            // margins set in switchToEditMode.
            LinearLayout.LayoutParams layoutParams;
            layoutParams = (LinearLayout.LayoutParams) payChargePhoneContainer.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            payChargePhoneContainer.setLayoutParams(layoutParams);


            layoutParams = (LinearLayout.LayoutParams) payPriceContainer.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            payPriceContainer.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) payAvatarAndTitleContainer.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            payAvatarAndTitleContainer.setLayoutParams(layoutParams);

            ViewAnimator.animate(payAvatarAndTitleContainer).
                    scale(0.8f, 1f).
                    duration(200).
                    start();
            ViewAnimator.animate(payTypeTitle).
                    scale(0.8f, 1f).
                    duration(200).
                    start();
            ViewAnimator.animate(payPriceContainer).
                    scale(0.95f, 1f).
                    duration(200).
                    start();
            ViewAnimator.animate(payChargePhoneContainer).
                    scale(0.95f, 1f).
                    duration(200).
                    start();
            payTypeTitle.setVisibility(View.VISIBLE);
            // Re-applying the presenter's initial state restores the control visibility and
            // replaces priceViewState, so the INPUT guards in both mode switches work the next
            // time.
            changePriceViewState(presenter.getInitialPriceState());
            if (multiplePaymentVisible)
                layoutMultiplePayment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A negative balance returns without any message; when loyalty data has arrived the panel
     * opens first, otherwise the amount goes straight to the price check.
     */
    @Override
    public void onSubmitBtnClicked() {

        // check balance
        if (presenter.getBalance() < 0) return;

        if (hasLoyaltyCards) {
            showLoyaltyCardPayment();
        } else {
            submitWithPriceCheck();
        }
    }

    private void submitWithPriceCheck() {

        // Read once here, so the dialog and the payment see the amount the current price state
        // points to at the time of the press.
        PaymentInfoPriceRange priceRange = getCurrentPriceRange();
        long amount = priceRange.getAmount();

        // Only amounts strictly above a nonzero threshold ask for confirmation; with a threshold
        // of 500000, 600000 opens the dialog while 500000 pays at once.
        if (checkPriceThreshold != 0) {
            if (amount > checkPriceThreshold) {
                if (!isFinishing()) {
                    // Closing the dialog returns the user to price editing; confirming starts
                    // payment and then dismisses the dialog.
                    CheckPriceDialog checkPriceDialog = new CheckPriceDialog(this, amount) {
                        @Override
                        public void onClose() {
                            super.onClose();
                            onEditPriceBtnClicked();
                        }

                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            onPayButtonClick();
                            dismiss();
                        }
                    };
                    checkPriceDialog.show();
                }
            } else {
                onPayButtonClick();
            }
        } else {
            onPayButtonClick();
        }

    }

    private void showLoyaltyCardPayment() {

        // A typed amount is committed first, the same way UNIT_EDITABLE does it, so the panel and
        // its discount use what was typed.
        if (priceInputActive) {
            priceAmount = payPriceEditText.getAmount();
            baseAmount = priceAmount;
            presenter.setPackageTotalAmount(priceAmount);
            payPriceTextviewLoyaltyCard.setText(StringHelper.toPersianDigits(priceAmount));
            KeyboardHelper.hideKeyboard(this);
        }
        payLayout.setVisibility(View.GONE);
        layoutLoyaltyCard.setVisibility(View.VISIBLE);


        // Float multiplication then truncation: a price of 12345 with a ratio of 0.1 gives 1234.
        discountAmount = (long) (priceAmount * discountRatio);

        // Both labels show the amount after discount and, if the card is checked, after the card
        // credit, as computed by computeDiscountedAmount.
        payAmountLoyaltyCard.setText(" " + StringHelper.toPersianDigits(computeDiscountedAmount(loyaltyCardChecked)) + " " + getString(R.string.tooman));
        paySubmitLoyalty.setText(getString(R.string.pay) + " (" +
                StringHelper.toPersianDigits(computeDiscountedAmount(loyaltyCardChecked)) + " " +
                getString(R.string.tooman) + " )");
        descriptionDiscountInfo.setText(" " + StringHelper.toPersianDigits(discountAmount) + " " + getString(R.string.tooman));


    }


    /**
     * Used by every price state except PRE_LOYALTYCARDS and by the loyalty panel's cancel button.
     */
    private void hideLoyaltyCardLayout() {
        layoutLoyaltyCard.setVisibility(View.GONE);
        payLayout.setVisibility(View.VISIBLE);
    }

    public void onPayButtonClick() {
        // This stops a second tap from starting a second payment. In this class the flag is
        // cleared only by paths that abandon authentication: a cancelled PIN screen, a failed
        // fingerprint, a closed fingerprint dialog or a missing account number.
        if (!payPressInProgress) {
            setPayPressAlreadyFlag(true);
            // With no registered PIN, or a balance of exactly 0, payment starts with a null
            // password. A negative balance never reaches this point because onSubmitBtnClicked
            // returns first. If loadAccountNumber gives null, nothing is started here and the
            // flag is released.
            if (!presenter.hasUserPassword() || presenter.getBalance() == 0) {
                // no security pin registered or zero balance
                String accountNumber = presenter.loadAccountNumber();
                if (accountNumber != null) {
                    setLoading(true);
                    KpiHandler.sendEvent("PaymentResponse Auth Type", "No Password");
                    // The amount is taken from getCurrentPriceRange at this moment, not from what
                    // was shown when the button was pressed.
                    presenter.startPayment(null, getCurrentPriceRange(), accountNumber);
                } else {
                    setPayPressAlreadyFlag(false);
                }
            } else if (presenter.hasUserTouchId()) {
                // security pin registered and finger print service activated
                showTouchIdDialog();
            } else {
                // security pin registered and finger print service not activated
                openSecurityPin();
            }
        }
    }

    /**
     * Shows loading on the submit button before the PIN screen opens; it is also reached from the
     * fingerprint dialog's use-password option.
     */
    private void openSecurityPin() {
        setLoading(true);
        Intent securityIntent = new Intent(PayActivity.this, SecurityPinActivity.class);
        authenticationViewState = PayContract.AuthenticationViewState.PASSWORD;
        startActivityForResult(securityIntent, RC_START_SECURITY_PIN);
    }

    // ------------------------------------- touch ID wires -----------------------------------------------------------
    private void showTouchIdDialog() {
        // Of the dialog callbacks, closing and failure release the press flag, use-password moves
        // to the PIN screen and success pays with the locally stored finger password.
        authenticationViewState = PayContract.AuthenticationViewState.TOUCH_ID;
        TouchIdDialog touchIdDialog = new TouchIdDialog(PayActivity.this) {
            @Override
            public void onClose() {
                setPayPressAlreadyFlag(false);
                authenticationViewState = PayContract.AuthenticationViewState.NONE;
            }

            @Override
            public void onUsePass() {
                openSecurityPin();
            }

            @Override
            public void onFingerOk() {
                LogManager.d("__Payment__", "FingerPrint Was Ok");
                // If no account number is loaded, nothing is started and the flag and loading
                // state are left as they are.
                String accountNumber = presenter.loadAccountNumber();
                if (accountNumber != null) {
                    setLoading(true);
                    KpiHandler.sendEvent("PaymentResponse Auth Type", "with TouchId");
                    presenter.startPayment(presenter.getLocalPasswordForFinger(), getCurrentPriceRange(), accountNumber);
                }
            }

            @Override
            public void onFingerFailed() {
                LogManager.d("__Payment__", "FingerPrint Failed");
                // The flag is released before the error dialog so the user can press pay again
                // after closing it.
                setPayPressAlreadyFlag(false);
                showErrorDialog(getString(R.string.finger_failed), presenter.loadCallCenterNumber(),
                        new ErrorDialog.ErrorDialogCallBack() {
                            @Override
                            public void onClose() {
                            }
                        });
            }
        };
        touchIdDialog.show();
    }

    @Override
    public void updateUiAfterPayment(ReceiptModel receiptModel) {
        // Stops the loading state, plays the success sound, opens the completion screen with the
        // receipt, reports RESULT_OK to the caller and finishes.
        setLoading(false);
        playSound();
        Intent returnIntent = new Intent(this, PaymentCompleteActivity.class);
        returnIntent.putExtra("RECEIPT_MODEL", receiptModel);
        startActivity(returnIntent);
        setResult(Activity.RESULT_OK);
        finishActivity();
    }

    @Override
    public void setLoading(boolean loading) {
        paySubmitBtn.setLoading(loading);
    }

    @Override
    public Bitmap getAccImageDrawable() {
        // Null until one of the merchant image loads delivers a bitmap.
        return merchantBitmap;
    }

    @Override
    public void showAddShortcutBtn(boolean show) {
        eServiceAddShortcut.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void playSound() {
        // The raw AsyncTask's doInBackground(Object[]) hands off to the typed overload; the player
        // starts on the background worker and stops and releases itself when the sound completes.
        AsyncTask mAsyncTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                return doInBackground((Void[]) objects);
            }

            protected Void doInBackground(Void... params) {
                final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.payment_success);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                    }
                });
                mp.start();
                return null;
            }
        };
        mAsyncTask.execute(new Void[0]);
    }

    @Override
    public PaymentInfoPriceRange getCurrentPriceRange() {

        // The value returned depends on priceViewState, so callers get whatever amount the current
        // price state points to.
        PaymentInfoPriceRange priceRange;
        // cases are positions in PayContract.PriceViewState
        switch (priceViewState.ordinal()) {
            // Cases 4, 5 and 6 match enum constants by their declared position, so reordering
            // PayContract.PriceViewState changes which branch each state takes.
            case 5:
                priceRange = new PaymentInfoPriceRange(presenter.getPackageTotalAmount());
                break;
            case 4:
                priceRange = new PaymentInfoPriceRange(payPriceEditText.getAmount());
                break;
            case 6:
                priceRange = new PaymentInfoPriceRange(presenter.getPackageTotalAmount());
                break;
            // Any other state uses the presenter's package total once input was ever active, and
            // otherwise the presenter's current price range.
            default:
                if (priceInputActive) {
                    priceRange = new PaymentInfoPriceRange(presenter.getPackageTotalAmount());
                } else
                    priceRange = presenter.getCurrAmount();
                break;
        }
        return priceRange;
    }

    public void showHomeScreenShortcutTutorial() {
        Intent intent = new Intent(this, ShortcutTutorialActivity.class);
        // Request 2000 pairs with onActivityResult, which on RESULT_OK marks the tutorial seen and
        // creates the shortcut.
        intent.putExtra(SHORTCUT_IMAGE, ImageCanvasHelper.getByteArray(getAccImageDrawable()));
        startActivityForResult(intent, 2000);
    }

    @Override
    public void onInitPhoneNumberPreferList(List<String> phoneNumberList) {
        // A null or empty list leaves the field's current suggestion adapter in place.
        if (phoneNumberList != null && phoneNumberList.size() > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, phoneNumberList);
            payChargePhoneEditText.setAdapter(adapter);
        }
    }

    @Override
    public void showMiddleSpaces(boolean show) {
        // Spaces 1 to 3 follow the flag and space 4 takes the opposite: true shows 1 to 3 and
        // hides 4; space 5 is not touched here.
        middleSpace1.setVisibility(show ? View.VISIBLE : View.GONE);
        middleSpace2.setVisibility(show ? View.VISIBLE : View.GONE);
        middleSpace3.setVisibility(show ? View.VISIBLE : View.GONE);
        middleSpace4.setVisibility(!show ? View.VISIBLE : View.GONE);

    }


    @Override
    public void finishActivity() {
        finish();
    }


    @Override
    public void setPhoneNumber(String phoneNumber) {
        payChargePhoneEditText.setText(phoneNumber);
    }


    @Override
    public void openDirectPaymentDialog(GetTransactionTokenResponse result,
                                        String phoneNumber) {

        // The dialog is stored in insufficientBalanceDialog so a later deep link can forward a
        // transaction id to it; directPaymentDialogShown is true from view creation until dismiss
        // or completion.
        if (!isFinishing()) {
            insufficientBalanceDialog = new InsufficientBalanceDialog(this,
                    result,
                    phoneNumber) {
                @Override
                public void onPaymentComplete(String transactionId) {
                    openCompletePaymentActivityForDirectPayment(transactionId);
                    directPaymentDialogShown = false;
                }

                @Override
                protected void onDismiss() {
                    // The loading state is cleared only while the activity is still running.
                    if (!isFinishing()) {
                        showLoading(false);
                    }
                    directPaymentDialogShown = false;
                }

                @Override
                protected void onViewCreated() {
                    directPaymentDialogShown = true;
                }
            };
            insufficientBalanceDialog.show();
        }
    }

    @Override
    public void openCompletePaymentActivityForDirectPayment(String transactionId) {
        // The completion screen gets only the transaction id, not a receipt, and this screen
        // finishes without setting a result.
        Intent returnIntent = new Intent(this, PaymentCompleteActivity.class);
        returnIntent.putExtra("DIRECT_PAYMENT_TRANSACTION_ID", transactionId);
        startActivity(returnIntent);
        finish();
    }

    // ---------------------------- keyboard wires -----------------------------------------------------------------
    private void onKeyboardVisibilityChanged(boolean keyboardOpen) {
    }

    @Override
    public void onPriceAndTitleAndDescriptionLoaded(long price, String title, String description) {

        // An empty title or description hides its view; nothing here makes it visible again.
        eservicePriceTextView.setText(getString(R.string.lbl_amount_toman,StringHelper.toPersianDigits(price)));
        if (!StringHelper.isEmpty(title))
            eServiceTitleTextView.setText(title);
        else
            eServiceTitleTextView.setVisibility(View.GONE);

        if (!StringHelper.isEmpty(description))
            eServiceDescriptionTextView.setText(description);
        else
            eServiceDescriptionTextView.setVisibility(View.GONE);
    }

    @Override
    public void onPrePayInvoiceLoaded(String phone, long amount, long tax, long totalAmount) {

        // A null phone hides the whole phone row; otherwise the "+98" prefix is replaced with "0"
        // before display.
        if (phone != null) {
            eServiceInvoicePhoneTextView.setText(phone.replace("+98", "0"));
        } else {
            eServiceInvoicePhoneContainer.setVisibility(View.GONE);
        }

        // Amount, total and tax all go through the same lbl_amount_toman string format.
        eServiceInvoiceAmountTextView.setText(getString(R.string.lbl_amount_toman,StringHelper.toPersianDigits(amount)));
        eServiceInvoiceTotalAmountTextView.setText(getString(R.string.lbl_amount_toman,StringHelper.toPersianDigits(totalAmount)));
        eServiceInvoiceTaxTextView.setText(getString(R.string.lbl_amount_toman,StringHelper.toPersianDigits(tax)));
    }

    @Override
    public void getAmountCheckPrice(long check_price_amount, long check_price_threshold) {

        // checkPriceAmount is only stored here, while the threshold drives submitWithPriceCheck.
        checkPriceAmount = check_price_amount;
        checkPriceThreshold = check_price_threshold;

    }

    @Override
    public void showPaymentEngagement(PaymentResponse paymentResponse) {

        // Kept for the request 2005 result: RESULT_OK hands it back to the presenter,
        // RESULT_CANCELED finishes this screen.
        this.paymentResponse = paymentResponse;
        Intent intent = new Intent(this, PaymentEngagementActivity.class);
        intent.putExtra("PAYMENT_ENGAGEMENT_URL", paymentResponse.getPaymentAccount().getPaymentEngagementUrl());
        intent.putExtra("TITLE", paymentResponse.getPaymentInfo().getTitle());
        startActivityForResult(intent, 2005);

    }

    @Override
    public void showMultiplePaymentLayout() {
        // Only records the flag; the row appears on the next state change that checks it.
        multiplePaymentVisible = true;
    }

    @Override
    public void hideMultiplePaymentLayout() {
        // Hides the row at once, unlike showMultiplePaymentLayout, and clears the flag so later
        // states keep it hidden.
        layoutMultiplePayment.setVisibility(View.GONE);
        multiplePaymentVisible = false;
    }

    @Override
    public void setHasLoyaltyCards(PaymentResponse paymentResponse) {

        // Marks the loyalty path before wiring its buttons, so the next submit opens the panel.
        hasLoyaltyCards = true;
        setMerchantImageLoyaltyCard(paymentResponse.getPaymentAccount().getImageUrl());
        cancelLoyaltyCardButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideLoyaltyCardLayout();
                    }
                });

        paySubmitLoyalty.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                // With the checkbox unchecked the card id is replaced by null before the request
                // is set, so no card is applied.
                if (!loyaltyCardChecked)
                    loyaltyCardId = null;
                presenter.setPaymentLoyaltyFromTransactionRequest(discountPercent, loyaltyCardId);
                // After the loyalty and discount choice is stored in the presenter, payment goes
                // through the same price check as a plain submit.
                submitWithPriceCheck();
            }
        });

    }

    @Override
    public void setDataLoyaltyCard(PaymentResponse paymentResponse) {

        // Only the first entry of the loyalty card list is used.
        titleLoyaltyCard.setText(paymentResponse.getLoyaltyCardInfos().get(0).getTitle());
        loyaltyCardCredit = paymentResponse.getLoyaltyCardInfos().get(0).getCredit();
        descriptionLoyaltyCard.setText(" " + StringHelper.toPersianDigits(loyaltyCardCredit.longValue()) + " " + getString(R.string.tooman));
        loyaltyCardId = paymentResponse.getLoyaltyCardInfos().get(0).getId();

        // An editable card is clickable and starts checked; a fixed card cannot be toggled and
        // starts unchecked at full opacity.
        if (paymentResponse.getLoyaltyCardInfos().get(0).getEditable()) {
            checkBoxLoyaltyCard.setClickable(true);
            loyaltyCardChecked = true;
        } else {
            checkBoxLoyaltyCard.setClickable(false);
            checkBoxLoyaltyCard.setAlpha(1.0f);
            loyaltyCardChecked = false;
        }

        // setChecked fires the listener set in init when the state changes, which overwrites
        // loyaltyCardChecked and refreshes the panel amounts.
        if (paymentResponse.getLoyaltyCardInfos().get(0).getSelected()) {
            checkBoxLoyaltyCard.setChecked(true);
        } else {
            checkBoxLoyaltyCard.setChecked(false);
        }


        // The same border color is used while the badge loads and if it fails, and also when no
        // badge URL is given.
        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.border_color)))
                .error(new ColorDrawable(ContextCompat.getColor(this, R.color.border_color)));

        if (!StringHelper.isEmpty(paymentResponse.getLoyaltyCardInfos().get(0).getBadgeUrl())) {
            Glide.with(this)
                    .setDefaultRequestOptions(options)
                    .load(paymentResponse.getLoyaltyCardInfos().get(0).getBadgeUrl())
                    .into(avatarLoyaltyCard);
        } else {
            avatarLoyaltyCard.setImageResource(R.color.border_color);
        }
    }

    /**
     * Example: a price of 10000 and a discount of 2000 give 8000; a credit of 3000 then gives
     * 5000, and a credit of 9000 gives 0, never a negative amount.
     */
    private long computeDiscountedAmount(boolean hasLoyaltyCredit) {
        long payAmount = priceAmount - discountAmount;
        if (hasLoyaltyCredit) {
            if (payAmount - loyaltyCardCredit > 0) {
                return payAmount - loyaltyCardCredit;
            } else {
                return 0;
            }
        } else {
            return payAmount;
        }
    }


    @Override
    public void setDataDiscountInfo(DiscountInfo discountInfo) {
        titleDiscountInfo.setText(discountInfo.getTitle());
        // The division happens in float: a percent of 15 gives 0.15.
        discountRatio = (float) discountInfo.getDiscountPercent() / 100;
        discountPercent = discountInfo.getDiscountPercent();

        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.border_color)))
                .error(new ColorDrawable(ContextCompat.getColor(this, R.color.border_color)));

        if (!StringHelper.isEmpty(discountInfo.getBadgeUrl())) {
            Glide.with(this)
                    .setDefaultRequestOptions(options)
                    .load(discountInfo.getBadgeUrl())
                    .into(avatarDiscountInfo);
        } else {
            avatarDiscountInfo.setImageResource(R.color.border_color);
        }

    }


    @Override
    public void showLayoutDiscountInfo() {
        layoutDisountInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutLoyaltyCard() {
        layoutLoyaltyCardInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadingLoyaltyCardLayout(boolean isLoading) {
        // The cancel button stops responding while the loyalty submit is loading.
        paySubmitLoyalty.setLoading(isLoading);
        cancelLoyaltyCardButton.setClickable(!isLoading);
    }

    @Override
    public void onLoadingPaymentInfoFailed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes match the calls in this class: 2000 the shortcut tutorial, 2001 the
        // contact picker, RC_START_SECURITY_PIN the PIN screen and 2005 the engagement screen.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 2000:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.setHomeScreenShortcutTutorialSeen(true);
                    presenter.createHomeScreenShortcut(this);
                }
                break;
            case 2001:
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactUri = data.getData();
                    // Asks only for the number and display name of the picked contact URI.
                    String[] projection = {Phone.NUMBER, Phone.DISPLAY_NAME};
                    // Query the picked contact's number and display name
                    Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                    // If the cursor returned is valid, get the phone number
                    if (cursor != null && cursor.moveToFirst()) {
                        // Retrieve the phone number from the NUMBER column
                        int column = cursor.getColumnIndex(Phone.NUMBER);
                        int columnDisplayName = cursor.getColumnIndex(Phone.DISPLAY_NAME);
                        String number = cursor.getString(column);
                        String displayName = cursor.getString(columnDisplayName);

                        // A number that formats to nothing shows an invalid-phone message;
                        // otherwise the "+98" prefix is replaced with "0" and the cursor moves to
                        // the end of the text.
                        String correctPhoneNumber = StringHelper.formatPhoneNumber(number);
                        if (!StringHelper.isEmpty(correctPhoneNumber)) {
                            payChargePhoneEditText.setText(correctPhoneNumber.replace("+98", "0"));
                            payChargePhoneEditText.setSelection(payChargePhoneEditText.length());
                        } else {
                            showMessage(R.string.invalid_invite_phone);
                        }
                    }
                    // The cursor is closed whether or not a row was read.
                    if (cursor != null) {
                        cursor.close();
                    }

                }
                break;

            case RC_START_SECURITY_PIN:
                // Authentication is over in either case, so the state returns to NONE before the
                // result is checked.
                authenticationViewState = PayContract.AuthenticationViewState.NONE;
                if (resultCode == Activity.RESULT_OK) {
                    // pin ok! use it for payment
                    String securityPin = data.getStringExtra("KEY_PIN");
                    String accountNumber = presenter.loadAccountNumber();


                    KpiHandler.sendEvent("PaymentResponse Auth Type", "with Password");

                    // Pays with the PIN returned by the PIN screen and the amount the current
                    // price state points to.
                    presenter.startPayment(securityPin, getCurrentPriceRange(), accountNumber);

                } else {
                    // A cancelled PIN screen clears the loading state and the press flag so the
                    // user can try again.
                    setLoading(false);
                    setPayPressAlreadyFlag(false);
                }
                break;

            case 2005:
                // Any result other than RESULT_OK or RESULT_CANCELED leaves the screen open and
                // unchanged.
                if (resultCode == Activity.RESULT_OK)
                    presenter.handlePaymentModelResponse(paymentResponse);
                if (resultCode == Activity.RESULT_CANCELED) {
                    finish();
                }
                break;

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only a grant for the contacts code reopens the picker, with the same intent as
        // onPickContactBtn; a denial does nothing.
        if (requestCode == PERMISSION_REQUEST_READ_CONTACT) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                contactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(contactIntent, 2001);
            }
        }
    }

}
