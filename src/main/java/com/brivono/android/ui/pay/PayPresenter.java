/*
 * Drives the payment screen. It reads the launching Intent, gets a payment model from a deep-link
 * URI, a parceled response in the extras, a server fetch, or plain pre-pay extras, and pushes
 * title, price, loyalty and layout state to the PayContract.View. Paying takes two server calls in
 * order: startPayment requests a transaction token for the chosen amount, then submitPayment sends
 * that token to the payment service. The token is cached in transactionTokenResponse and reused
 * while the amount stays the same; it is cleared after a successful payment, on cancelServices,
 * and before each new token request. paymentResponse, priceIndex, priceViewState and the loyalty
 * selection are shared between loading and paying, so a model or the pre-pay extras must be loaded
 * before the price-stepping and payment methods run.
 */
package com.brivono.android.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import com.brivono.android.R;
import com.brivono.android.data.model.info.destination.PaymentFetchType;
import com.brivono.android.data.model.info.destination.PaymentInfoPriceRange;
import com.brivono.android.data.model.info.destination.PaymentInfoType;
import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.android.data.model.pay.GetTransactionTokenRequest;
import com.brivono.android.data.model.pay.GetTransactionTokenResponse;
import com.brivono.android.data.model.pay.PayRequest;
import com.brivono.android.data.model.pay.PayRequestServiceInfo;
import com.brivono.android.data.model.pay.PayResponse;
import com.brivono.android.data.model.pay.PaymentLoyaltyInfo;
import com.brivono.android.data.model.user.GetUserStateResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GenerateTransactionTokenService;
import com.brivono.android.data.remote.retrofit.GetPaymentModelService;
import com.brivono.android.data.remote.retrofit.GetUserStateService;
import com.brivono.android.data.remote.retrofit.PaymentService;
import com.brivono.android.keystore.DeCryptor;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.ui.base.PhonepayApp;
import com.brivono.android.ui.receipt.ReceiptModel;
import com.brivono.android.util.ImageCanvasHelper;
import com.brivono.android.util.ShortcutUtil;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;
import com.brivono.common.data.remote.download.DownloadService;
import com.brivono.common.data.remote.download.DownloadServiceCallback;
import com.brivono.common.ui.widget.ErrorDialog;
import com.brivono.common.util.StringHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter extends BasePresenter implements PayContract.Presenter {

    /**
     * Intent extra keys read by loadPaymentData; createHomeScreenShortcut writes the fetch id,
     * fetch type and SERVICE_DEFAULT_PHONE so a shortcut relaunches the same fetch.
     */
    public static final String PAYMENT_FETCH_ID = "PAYMENT_FETCH_ID";
    public static final String PAYMENT_FETCH_TYPE = "PAYMENT_FETCH_TYPE";
    /**
     * Extras for the pre-pay flow, read only when the extras hold neither a parceled order nor a
     * fetch id; the prices are read as longs, so a missing key yields 0.
     */
    public static final String INFO_ACC_NO = "INFO_ACC_NO";
    public static final String INFO_ESEVICE_ID = "INFO_ESEVICE_ID";
    public static final String INFO_ESEVICE_PACKAGE_ID = "INFO_ESEVICE_PACKAGE_ID";
    public static final String INFO_IMAGE = "INFO_IMAGE";
    public static final String INFO_NAME = "INFO_NAME";
    public static final String INFO_PRICE = "INFO_PRICE";
    public static final String INFO_TITLE = "INFO_TITLE";
    public static final String INFO_DESCRIPTION = "INFO_DESCRIPTION";
    public static final String INFO_PRE_PAY_PHONE_NUMBER = "INFO_PRE_PAY_PHONE_NUMBER";
    public static final String INFO_PRE_PAY_AMOUNT = "INFO_PRE_PAY_AMOUNT";
    public static final String INFO_PRE_PAY_TAX = "INFO_PRE_PAY_TAX";
    public static final String INFO_PRE_PAY_TOTAL_AMOUNT = "INFO_PRE_PAY_TOTAL_AMOUNT";

    public static final String SERVICE_DEFAULT_PHONE = "SERVICE_DEFAULT_PHONE";

    /**
     * Parts of a deep-link URI: this scheme and host select the QR or merchant fetch, and the
     * qrcode query parameter is tried before merchantCode.
     */
    public static final String WIDGET_HOST_KEY = "paymentlink";
    public static final String WIDGET_MERCHANT_CODE_KEY = "merchantCode";
    public static final String WIDGET_QRCODE_KEY = "qrcode";
    public static final String WIDGET_SCHEMA_KEY = "phonepay";
    public static final String WIDGET_SERVICE_GROUP_TYPE = "grouptype";
    public static final String WIDGET_HOST_KEY_CHARGE = "chargepayment";
    /**
     * Extras key of a parceled PaymentResponse, which is shown without any server fetch.
     */
    private final String orderInfoKey = "USER_PAYMENT_ORDER_INFO";
    /**
     * Error codes that make handlePayError open the direct-payment dialog instead of a plain error
     * dialog.
     */
    public static final int INSUFFICIENT_BALANCE_ERROR_CODE = 2900;
    public static final int INSUFFICIENT_BALANCE_WAGE_CASE_ERROR_CODE = 2929;

    @Inject
    GetPaymentModelService paymentModelService;

    @Inject
    GenerateTransactionTokenService transactionTokenService;

    @Inject
    GetUserStateService userStateService;

    PayContract.View view;
    @Inject
    PaymentService paymentService;
    @Inject
    PhonePayLocalStorage localStorage;

    /**
     * Position in the current model's price range array; getNextAmount and getPrevAmount move it,
     * and getCurrAmount reads it.
     */
    private int priceIndex = 0;
    /**
     * Pre-pay total read from INFO_PRE_PAY_TOTAL_AMOUNT, or set later through
     * setPackageTotalAmount.
     */
    private long packageTotalAmount;
    /**
     * Id of the server fetch; for charge payments it is also sent as the service id, and it is
     * stored in home-screen shortcuts.
     */
    private String fetchId;
    private String accountNumber;
    private String serviceId;
    private String packageId;
    private String phoneNumber;
    /**
     * Phone passed in by a shortcut launch; it is filled into the phone field only for charge
     * payments.
     */
    private String defaultPhone;
    private PaymentResponse initialPaymentResponse;
    /**
     * Stays null in the pre-pay flow; startPayment, loadAccountNumber, getCurrAmount and
     * isPaymentModelLoaded branch on that.
     */
    private PaymentResponse paymentResponse;
    private String paymentEngagementUrl;
    private PayContract.PriceViewState priceViewState;
    private DeCryptor deCryptor;
    /**
     * -1 means the balance has not been loaded yet; getBalance fetches it once and caches it.
     */
    private long balance = -1;
    /**
     * Loyalty choice set by setPaymentLoyaltyFromTransactionRequest; it goes into the token
     * request only when hasLoyaltyCards is true.
     */
    private Long discountPercent = null;
    private String loyaltyCardId = null;
    private boolean hasLoyaltyCards = false;
    /**
     * Check-price limits copied from the model's payment info by loadAmountCheckRange.
     */
    private long minimumAmountCheckPrice;
    private long maximumAmountCheckPrice;
    /**
     * Last token response together with the amount it was issued for, so that a repeat payment of
     * the same amount skips the token request.
     */
    private GetTransactionTokenResponse transactionTokenResponse;

    @Inject
    public PayPresenter(PayContract.View view) {
        this.view = view;
    }

    @Override
    public void cancelServices() {
        // Dropping the cached token makes the next startPayment request a new one.
        transactionTokenResponse = null;
        paymentModelService.cancel();
        transactionTokenService.cancel();
        paymentService.cancel();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void loadPaymentData(Intent intent) {
        // Without an Intent there is nothing to show, so the screen closes.
        if (intent == null) {

            view.finishActivity();
            return;
        }

        Bundle extras = intent.getExtras();
        final Uri data = intent.getData();

        // A URI is used before any extras. The payment-link host with its own scheme fetches by QR
        // code or merchant code, and the directpayment host passes its path to the
        // complete-payment screen.
        if (data != null) {
            if (data.getHost().equals(WIDGET_HOST_KEY) && data.getScheme().equals(WIDGET_SCHEMA_KEY)) {

                fetchId = data.getQueryParameter(WIDGET_QRCODE_KEY);
                // When neither query parameter is present, nothing is fetched and the view keeps
                // its current state.
                if (fetchId != null)
                    fetchPaymentModel(PaymentFetchType.qrcode, fetchId);
                else {
                    fetchId = data.getQueryParameter(WIDGET_MERCHANT_CODE_KEY);
                    if (fetchId != null) {
                        fetchPaymentModel(PaymentFetchType.merchant, fetchId);
                    }
                }
            } else if (data.getHost().equals("directpayment")) {
                String path = intent.getData().getPath();
                if (!StringHelper.isEmpty(path)) {
                    // Every slash is removed, so the path /ab/12 becomes ab12.
                    path = path.replace("/", "");
                    view.openCompletePaymentActivityForDirectPayment(path);
                }
            }
        } else {

            if (extras != null) {
                fetchId = extras.getString(PAYMENT_FETCH_ID);

                // A parceled PaymentResponse is routed at once, without a server call; fetchId may
                // still have been set from the extras just above.
                if (extras.getParcelable(orderInfoKey) != null) {
                    try {
                        initialPaymentResponse = extras.getParcelable(orderInfoKey);
                        paymentResponse = initialPaymentResponse;
                        routePaymentResponse(paymentResponse);
                        loadAmountCheckRange(paymentResponse);

                    } catch (Exception ex) {

                    }
                } else if (fetchId != null) {
                    // valueOf throws for a missing or unknown type name.
                    PaymentFetchType type = PaymentFetchType.valueOf(extras.getString(PAYMENT_FETCH_TYPE));

                    // Handle Service Default Phone Number
                    if (type.equals(PaymentFetchType.service) && extras.containsKey(SERVICE_DEFAULT_PHONE)) {
                        defaultPhone = extras.getString(SERVICE_DEFAULT_PHONE);
                    }

                    if (fetchId != null && type != null) {
                        fetchPaymentModel(type, fetchId);
                    }

                } else {
                    // Pre-pay flow: the whole invoice arrives in the extras, so the view is filled
                    // at once and the ids are kept for the token request, while paymentResponse
                    // stays null.
                    String accountNumber = extras.getString(INFO_ACC_NO);
                    String eserviceId = extras.getString(INFO_ESEVICE_ID);
                    String packageId = extras.getString(INFO_ESEVICE_PACKAGE_ID);
                    String image = extras.getString(INFO_IMAGE);
                    String name = extras.getString(INFO_NAME);
                    long price = extras.getLong(INFO_PRICE);
                    String title = extras.getString(INFO_TITLE);
                    String description = extras.getString(INFO_DESCRIPTION);

                    String prePayPhone = extras.getString(INFO_PRE_PAY_PHONE_NUMBER);
                    long prePayAmount = extras.getLong(INFO_PRE_PAY_AMOUNT);
                    long prePayTax = extras.getLong(INFO_PRE_PAY_TAX);
                    long prePayTotal = extras.getLong(INFO_PRE_PAY_TOTAL_AMOUNT);

                    view.setMerchantName(name);
                    view.setMerchantImage(image);
                    view.onPriceAndTitleAndDescriptionLoaded(price, title, description);
                    view.onPrePayInvoiceLoaded(prePayPhone, prePayAmount, prePayTax, prePayTotal);
                    view.changeViewState(PayContract.ViewState.PAYMENT_INFO_LOADED);
                    view.changePriceViewState(PayContract.PriceViewState.PRE_PAY);
                    view.setPaymentSubmitText(R.string.pay);

                    // getPackageTotalAmount returns this pre-pay total, not the price.
                    packageTotalAmount = prePayTotal;
                    this.accountNumber = accountNumber;
                    serviceId = eserviceId;
                    phoneNumber = prePayPhone;
                    this.packageId = packageId;
                }
            }
        }
    }

    private void fetchPaymentModel(final PaymentFetchType type, String fetchId) {
        // Shows the loading state and asks the model service for the given type and id. On success
        // the response is stored, routed and its check range loaded; on failure any error the base
        // presenter does not handle opens a call-center dialog.
        view.changeViewState(PayContract.ViewState.LOADING);
        paymentModelService.call(null, null, null, new ServiceCallback(this) {

            @Override
            public void loadSuccess(Object data) {
                onPaymentLoaded((PaymentResponse) data);
            }

            void onPaymentLoaded(PaymentResponse paymentResponse) {
                PayPresenter.this.paymentResponse = paymentResponse;
                routePaymentResponse(paymentResponse);
                loadAmountCheckRange(paymentResponse);
                // The fetch type is reported as a success event only after the model has been
                // applied.
                KpiHandler.submitSuccussPaymentType(type);
            }

            @Override
            public void errorHappened(ServiceError error) {

                // onServiceError returns true when the base presenter has handled the error, and
                // then only the failed state is shown here.
                if (!PayPresenter.this.onServiceError(error)) {
                    showCallCenterError(error);
                } else {
                    view.changeViewState(PayContract.ViewState.FAILED);
                }
            }
        }, type.toString(), fetchId);
    }

    private void routePaymentResponse(PaymentResponse paymentResponse) {

        // A non-empty engagement URL sends the whole response to the engagement screen instead, so
        // handlePaymentModelResponse is not called from here in that case.
        paymentEngagementUrl = paymentResponse.getPaymentAccount().getPaymentEngagementUrl();
        if (paymentEngagementUrl != null && !paymentEngagementUrl.isEmpty()) {
            view.showPaymentEngagement(paymentResponse);
        } else {
            handlePaymentModelResponse(paymentResponse);
        }
    }

    private void loadAmountCheckRange(PaymentResponse paymentResponse) {

        // When there is no payment info, the view gets no range and the two limits keep their
        // previous values.
        if (paymentResponse.getPaymentInfo() != null) {
            maximumAmountCheckPrice = paymentResponse.
                    getPaymentInfo().getMaximumAmountCheckPrice();
            minimumAmountCheckPrice =
                    paymentResponse.getPaymentInfo().
                            getMinimumAmountCheckPrice();
            view.getAmountCheckPrice(minimumAmountCheckPrice,
                    maximumAmountCheckPrice);
        }
    }

    private void showCallCenterError(ServiceError error) {

        String callCenterNumber = localStorage.loadRemoteSettings().getCallCenterNumber();

        // Closing this dialog finishes the activity.
        view.showErrorDialog(error.getMessage(), callCenterNumber, new ErrorDialog.ErrorDialogCallBack() {
            @Override
            public void onClose() {
                view.finishActivity();
            }
        });
    }

    public void handlePaymentModelResponse(PaymentResponse paymentResponse) {

        String title, description, imageUrl;

        // A reward response takes its text from the reward info, downloads its animation, shows a
        // fixed reward amount and offers no price editing and no shortcut.
        if (PaymentInfoType.REWARD.equals(paymentResponse.getType())) {

            title = paymentResponse.getPaymentRewardInfo().getTitle();
            description = paymentResponse.getPaymentRewardInfo().getDescription();

            downloadJsonAnimation(paymentResponse);

            view.showMiddleSpaces(false);
            view.changeViewState(PayContract.ViewState.GIFT_INFO_LOADED);
            view.setPaymentSubmitText(R.string.button_confirm);
            view.showEditPriceLabel(false);
            priceViewState = PayContract.PriceViewState.UNIT;
            long rewardAmount = paymentResponse.getPaymentRewardInfo().getRewardAmount();
            view.setMerchantPriceTextView(rewardAmount);
            view.showAddShortcutBtn(false);
        } else {

            title = paymentResponse.getPaymentInfo().getTitle();
            imageUrl = paymentResponse.getPaymentAccount().getImageUrl();
            description = paymentResponse.getPaymentInfo().getDescription();
            view.setMerchantImage(imageUrl);
            view.showMiddleSpaces(true);
            // The title of the first price range entry is the starting price, and the number of
            // entries later decides whether plus/minus stepping is offered.
            long price = paymentResponse.getPaymentInfo().getPaymentInfoPriceRange()[0].getTitle();
            int priceRangeLength = paymentResponse.getPaymentInfo().getPaymentInfoPriceRange().length;

            // Charge payments need a phone number, so the phone field, the number suggestions and
            // the shortcut button are shown.
            if (PaymentInfoType.CHARGE.equals(paymentResponse.getType())) {

                view.showChargePhoneEditText(true);
                view.setSubmitValidation(PaymentInfoType.CHARGE);
                view.showAddShortcutBtn(true);
                loadPhonePreferList();

                // set data from service default phone number
                if (defaultPhone != null) {
                    view.setPhoneNumber(defaultPhone);
                }
            } else {

                view.showChargePhoneEditText(false);
                view.setSubmitValidation(PaymentInfoType.PAYMENT);
                view.showAddShortcutBtn(false);
            }
            if (paymentResponse.getPaymentInfo().isAllowMultiplePayment()) {
                view.showMultiplePaymentLayout();
            } else {
                view.hideMultiplePaymentLayout();
            }
            view.changeViewState(PayContract.ViewState.PAYMENT_INFO_LOADED);
            view.setMerchantName(paymentResponse.getPaymentAccount().getTitle());

            // With a discount or at least one loyalty card, the submit button reads continue and
            // hasLoyaltyCards makes startPayment send the loyalty choice; otherwise it reads pay.
            // A null loyalty list leaves the submit text unchanged.
            if (paymentResponse.getLoyaltyCardInfos() != null) {
                if (paymentResponse.getDiscountInfo() != null
                        || !paymentResponse.getLoyaltyCardInfos().isEmpty()) {
                    if (paymentResponse.getDiscountInfo() != null) {
                        view.showLayoutDiscountInfo();
                        view.setDataDiscountInfo(paymentResponse.getDiscountInfo());
                    }
                    if (!paymentResponse.getLoyaltyCardInfos().isEmpty()) {
                        view.setDataLoyaltyCard(paymentResponse);
                        view.showLayoutLoyaltyCard();
                    }
                    hasLoyaltyCards = true;
                    view.setPaymentSubmitText(R.string.lbl_continue);
                    view.setHasLoyaltyCards(paymentResponse);
                } else {
                    view.setPaymentSubmitText(R.string.pay);
                }
            }

            // An editable price takes precedence; otherwise two or more range entries give
            // PLUS_MINUS and a single entry gives UNIT. For example, three entries with editing
            // off give PLUS_MINUS.
            if (paymentResponse.getPaymentInfo().isAllowChangePrice()) {
                view.showEditPriceLabel(true);
                view.setMerchantPriceTextView(price);
                view.setMerchantPriceEditText(price);
                priceViewState = PayContract.PriceViewState.UNIT_EDITABLE;
            } else {

                view.showEditPriceLabel(false);
                view.setMerchantPriceTextView(price);
                view.setMerchantPriceEditText(price);
                priceViewState = priceRangeLength > 1 ? PayContract.PriceViewState.PLUS_MINUS : PayContract.PriceViewState.UNIT;
            }

            view.updatePaySubmitBtnEnableState(paymentResponse.getType());
        }
        // Both branches end here, so title, description and price state are always pushed
        // together.
        view.setTitle(title);
        view.setPaymentDescription(description);
        view.changePriceViewState(priceViewState);
    }

    private void loadPhonePreferList() {

        List<String> phoneList = new ArrayList<>();
        // The user's own number is the only suggestion, with each "+98" replaced by "0", so +98123
        // becomes 0123. A failure while reading it is swallowed and the view receives an empty
        // list.
        try {
            String userPhone = localStorage.loadUserInfo().getPhoneNumber().replace("+98", "0");
            phoneList.add(userPhone);
        } catch (Exception ex) {
        }
        view.onInitPhoneNumberPreferList(phoneList);
    }

    @Override
    public void downloadJsonAnimation(final PaymentResponse paymentResponse) {

        // The reward image URL is downloaded and the bytes are treated as JSON. They are decoded
        // as UTF-8 and parsed, then passed with the reward's infinite flag to the view. A parse
        // failure is only printed and a download error is ignored, so in those cases no animation
        // appears.
        final String animUrl = paymentResponse.getPaymentRewardInfo().getImageUrl();

        DownloadService downloadService = new DownloadService(animUrl, new DownloadServiceCallback() {
            @Override
            public void loadSuccess(byte[] result) {
                try {
                    String json = new String(result, "UTF-8");
                    JSONObject objJson = new JSONObject(json);
                    boolean isInfinite = paymentResponse.getPaymentRewardInfo().isInfinite();
                    view.onLottieAnimationDownloaded(objJson, isInfinite);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorHappened(ServiceError error) {

            }
        });

        // The download runs asynchronously, and the view is updated from the callback.
        downloadService.start();
    }

    @Override
    public boolean hasPrevPrice() {
        // priceIndex starts at 0 and stays within 0 to length-1, because next and prev move it
        // only after these checks pass.
        return priceIndex > 0;
    }

    @Override
    public boolean hasNextPrice() {
        return priceIndex < paymentResponse.getPaymentInfo().getPaymentInfoPriceRange().length - 1;
    }

    @Override
    public PaymentInfoPriceRange getNextAmount() {
        // Increments before indexing: with entries a, b, c and priceIndex 0 it returns b and
        // leaves the index at 1. At the last entry it returns null and the index does not move.
        return hasNextPrice() ? paymentResponse.getPaymentInfo().getPaymentInfoPriceRange()[++priceIndex] : null;
    }

    @Override
    public PaymentInfoPriceRange getPrevAmount() {
        return hasPrevPrice() ? paymentResponse.getPaymentInfo().getPaymentInfoPriceRange()[--priceIndex] : null;
    }

    @Override
    public PaymentInfoPriceRange getCurrAmount() {
        // Returns null when no model is loaded, as in the pre-pay flow.
        return paymentResponse != null ? paymentResponse.getPaymentInfo().getPaymentInfoPriceRange()[priceIndex] : null;
    }

    @Override
    public String loadAccountNumber() {
        // Falls back to the account number from the extras in the pre-pay flow.
        return paymentResponse != null ? paymentResponse.getPaymentAccount().getAccountNumber() : accountNumber;
    }

    @Override
    public PayContract.PriceViewState getInitialPriceState() {
        return priceViewState;
    }

    @Override
    public boolean hasUserPassword() {
        return this.localStorage.loadUserInfo().isPasswordExist();
    }

    @Override
    public boolean hasUserTouchId() {

        return this.localStorage.isFingerPrintMode();
    }

    @Override
    public String getLocalPasswordForFinger() {

        // A new DeCryptor is built on each call.
        try {
            deCryptor = new DeCryptor();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            e.printStackTrace();
        }

        try {

            // The stored PIN cipher text and its IV are both Base64-decoded and decrypted with the
            // keystore entry ALIAS_PHONEPAY. Any failure is printed and null is returned.
            String pin = deCryptor.decryptData("ALIAS_PHONEPAY", Base64.decode(localStorage.loadSecurityPin(), Base64.DEFAULT),
                    Base64.decode(localStorage.loadSecurityPinIV(), Base64.DEFAULT));

            return pin;

        } catch (UnrecoverableEntryException | NoSuchAlgorithmException | KeyStoreException | NoSuchPaddingException | NoSuchProviderException | IOException | InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String loadCallCenterNumber() {
        return localStorage.loadRemoteSettings().getCallCenterNumber();
    }

    @Override
    public boolean isShortcutTutorialEverSeen() {
        return localStorage.isShortcutTutorialEverSeen();
    }

    /**
     * Loyalty choice for the next token request; it is sent only when the loaded model set
     * hasLoyaltyCards.
     */
    public void setPaymentLoyaltyFromTransactionRequest(Long discountPercent, String loyaltyCardId) {
        this.discountPercent = discountPercent;
        this.loyaltyCardId = loyaltyCardId;
    }

    @Override
    public void startPayment(String password, final PaymentInfoPriceRange paymentInfoPriceRange,
                             String grouptype) {

        // The loyalty layout shows loading until the token decision below is made.
        view.setLoadingLoyaltyCardLayout(true);
        // If a token is cached for the same amount it is used at once. For example, retrying 50000
        // after a failed pay call reuses the token, while choosing 60000 discards it and requests
        // a new one.
        if (transactionTokenResponse != null &&
                transactionTokenResponse.getInitialAmount() == paymentInfoPriceRange.getAmount()) {
            view.setLoadingLoyaltyCardLayout(false);
            submitPayment(transactionTokenResponse);
        } else {

            transactionTokenResponse = null;
            GetTransactionTokenRequest request = new GetTransactionTokenRequest();

            request.setAmount(paymentInfoPriceRange.getAmount());
            if (hasLoyaltyCards) {
                PaymentLoyaltyInfo paymentLoyaltyInfo = new PaymentLoyaltyInfo();
                ArrayList<String> loyaltyCardIds = new ArrayList<>();
                loyaltyCardIds.add(loyaltyCardId);
                paymentLoyaltyInfo.setLoyaltyCardIds(loyaltyCardIds);
                paymentLoyaltyInfo.setDiscountPercent(discountPercent);
                request.setPaymentLoyaltyInfo(paymentLoyaltyInfo);
            }

            // No model means the pre-pay flow, so the service, package and phone from the extras
            // are sent. Charge payments send fetchId as the service id and the formatted phone
            // from the view, and other payments send no service info.
            if (paymentResponse == null) {  // service
                PayRequestServiceInfo payRequestServiceInfo = new PayRequestServiceInfo();
                payRequestServiceInfo.setServiceId(serviceId);
                payRequestServiceInfo.setPackageId(packageId);
                payRequestServiceInfo.setPhoneNumber(phoneNumber);
                request.setPayRequestServiceInfo(payRequestServiceInfo);
            } else if(PaymentInfoType.CHARGE.equals(paymentResponse.getType())){
                PayRequestServiceInfo payRequestServiceInfo = new PayRequestServiceInfo();
                payRequestServiceInfo.setServiceId(fetchId);
                String phoneNumber = view.getPhoneNumber();
                phoneNumber = StringHelper.formatPhoneNumber(phoneNumber);
                payRequestServiceInfo.setPhoneNumber(phoneNumber);
                request.setPayRequestServiceInfo(payRequestServiceInfo);
            }

            request.setPassword(password);
            transactionTokenService.call(request, null, null, new ServiceCallback(this) {

                @Override
                public void loadSuccess(Object data) {
                    onTokenReceived((GetTransactionTokenResponse) data);
                }

                void onTokenReceived(GetTransactionTokenResponse response) {
                    view.setLoadingLoyaltyCardLayout(false);
                    transactionTokenResponse = response;
                    // The requested amount is stored on the response so that the reuse check above
                    // can compare against it on the next call.
                    transactionTokenResponse.setInitialAmount(paymentInfoPriceRange.getAmount());
                    submitPayment(response);
                }

                @Override
                public void errorHappened(ServiceError error) {
                    view.setLoadingLoyaltyCardLayout(false);
                    // A failed token request passes no token, so an insufficient-balance error
                    // opens the direct-payment dialog with null.
                    handlePayError(error, null);
                }
            }, "payment", grouptype);
        }
    }

    private void submitPayment(final GetTransactionTokenResponse response) {

        PayRequest payRequest = new PayRequest();
        payRequest.setToken(response.getToken());
        // Only the token is sent. On success the cached token is cleared so the next payment gets
        // a fresh one, the transaction flag is set, and a receipt built from the response and the
        // user info updates the view.
        paymentService.call(payRequest, null, null, new ServiceCallback(this) {

            @Override
            public void loadSuccess(Object data) {
                onPayResponse((PayResponse) data);
            }

            void onPayResponse(PayResponse response) {
                PayPresenter.this.transactionTokenResponse = null;
                KpiHandler.sendEvent("Pay Status", "Pay Succeeded");
                localStorage.changeTransactionHappenFlag(true);
                if (PayPresenter.this.getView() != null) {
                    ReceiptModel receipt = ReceiptModel.createFromPaymentResponse(response, localStorage.loadUserInfo());
                    view.updateUiAfterPayment(receipt);
                }
            }

            @Override
            public void errorHappened(ServiceError error) {
                // The token is passed on so that the direct-payment dialog can use it.
                handlePayError(error, response);
            }
        });
    }

    private void handlePayError(ServiceError error,
                                GetTransactionTokenResponse response) {
        if (getView() != null) {
            // Clears the pay-pressed flag and the loading state so that the user can submit again.
            view.setPayPressAlreadyFlag(false);
            view.setLoading(false);
            if (!PayPresenter.this.onServiceError(error)) {
                // Either insufficient-balance code opens the direct-payment dialog; any other
                // unhandled error shows the server message with the call-center number.
                if (error.getCode() == INSUFFICIENT_BALANCE_ERROR_CODE ||
                        error.getCode() == INSUFFICIENT_BALANCE_WAGE_CASE_ERROR_CODE) {
                    view.openDirectPaymentDialog(response, error.getMessage());
                } else {
                    KpiHandler.sendEvent("Pay Status", "Pay Failed: Server");
                    getView().showErrorDialog(error.getMessage(),
                            localStorage.loadRemoteSettings().getCallCenterNumber(),
                            new ErrorDialog.ErrorDialogCallBack() {
                                @Override
                                public void onClose() {
                                }
                            });
                }
            } else {
                KpiHandler.sendEvent("Pay Status", "Pay Failed: Internal");
            }
        }
    }

    @Override
    public Intent createHomeScreenShortcut(Context context) {
        // The shortcut relaunches PayActivity as a service fetch of fetchId, with the current
        // phone as the default, which loadPaymentData reads back through its fetch-id branch.
        Intent shortcutIntent = new Intent(PhonepayApp.getContext(), PayActivity.class);
        shortcutIntent.setAction("com.brivono.intent.action.MAIN");
        shortcutIntent.putExtra(PAYMENT_FETCH_ID, fetchId);
        shortcutIntent.putExtra(PAYMENT_FETCH_TYPE, PaymentFetchType.service.toString());
        shortcutIntent.putExtra(SERVICE_DEFAULT_PHONE, view.getPhoneNumber());
        // The account image is curved and combined with the app logo into a single icon. The label
        // is the account title, followed by the phone on a second line when there is one.
        Bitmap logo = ImageCanvasHelper.curve(view.getAccImageDrawable(),20);
        Drawable drawable = PhonepayApp.getContext().getResources().getDrawable(R.drawable.book_logo);
        Bitmap pBmp = ImageCanvasHelper.getBitmap(drawable);
        // API levels above 25 use the addShortcut overload that takes a context; older levels use
        // the other overload, whose label has a space before the newline.
        if(Build.VERSION.SDK_INT > 25){
            ShortcutUtil.addShortcut(context,
                    view.getPhoneNumber() != null ? paymentResponse.getPaymentAccount().getTitle() + "\n" + view.getPhoneNumber() : paymentResponse.getPaymentAccount().getTitle(),
                    shortcutIntent,
                    ImageCanvasHelper.combineImages(logo, pBmp,10,10,800,216));

        }else{

            ShortcutUtil.addShortcut(view.getPhoneNumber() != null ? paymentResponse.getPaymentAccount().getTitle() + " \n" + view.getPhoneNumber() : paymentResponse.getPaymentAccount().getTitle(),
                    shortcutIntent,
                    ImageCanvasHelper.combineImages(logo, pBmp,10,10,800,216));

        }

        return shortcutIntent;
    }

    @Override
    public void setHomeScreenShortcutTutorialSeen(boolean isSeen) {
        localStorage.saveShortcutTutorialSeen(isSeen);
    }

    @Override
    public boolean isPaymentModelLoaded() {
        return paymentResponse != null;
    }

    @Override
    public long getPackageTotalAmount() {
        return packageTotalAmount;
    }

    public void setPackageTotalAmount(long packageTotalAmount) {
        this.packageTotalAmount = packageTotalAmount;
    }

    @Override
    public long getBalance() {
        // Lazy load: the first call returns -1 at once and starts a user-state request. When the
        // response arrives, the balance is cached and the view's onSubmitBtnClicked is invoked
        // again, and later calls return the cached value with no request.
        if (balance == -1) {
            view.setPayPressAlreadyFlag(true);
            view.setLoading(true);
            userStateService.call(null, new ServiceCallback(this) {

                @Override
                public void loadSuccess(Object data) {
                    onUserStateLoaded((GetUserStateResponse) data);
                }

                void onUserStateLoaded(GetUserStateResponse response) {
                    // Runs the base ServiceCallback success handling before the view is updated.
                    super.loadSuccess(response);
                    view.setPayPressAlreadyFlag(false);
                    view.setLoading(false);
                    balance = response.getBalance();
                    view.onSubmitBtnClicked();
                }

                @Override
                public void errorHappened(ServiceError error) {
                    view.setPayPressAlreadyFlag(false);
                    view.setLoading(false);
                    // Errors the base presenter does not handle are shown as a plain message, and
                    // the balance stays at -1 so the next call fetches it again.
                    if (!PayPresenter.this.onServiceError(error)) {
                        view.showMessage(error.getMessage());
                    }
                }
            });
        }
        return balance;
    }
}
