/*
 * Declares how a payment screen and the logic behind it talk to each other. The View receives
 * screen states, price layouts and loaded data to display, and hands a few values back. The
 * Presenter loads payment data from an Intent, steps through price ranges, reports the user's
 * authentication setup and starts payments. The three enums are the shared vocabulary that the
 * Presenter passes to the View's state-change methods.
 */
package com.brivono.android.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.brivono.android.data.model.info.destination.DiscountInfo;
import com.brivono.android.data.model.info.destination.PaymentInfoPriceRange;
import com.brivono.android.data.model.info.destination.PaymentInfoType;
import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.android.data.model.pay.GetTransactionTokenResponse;
import com.brivono.android.ui.receipt.ReceiptModel;
import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

import java.util.List;

import org.json.JSONObject;

public interface PayContract {

    /**
     * The screen's overall phase, passed to changeViewState. LOADING and FAILED sit beside one
     * loaded state for each kind of payment data.
     */
    enum ViewState {
        LOADING,
        FAILED,
        CHARGE_INFO_LOADED,
        PAYMENT_INFO_LOADED,
        GIFT_INFO_LOADED,
        PACKAGE_LOADED
    }

    /**
     * Chooses how the amount is shown or entered, passed to changePriceViewState. The Presenter
     * supplies the starting value through getInitialPriceState.
     */
    enum PriceViewState {
        PLUS_MINUS,
        PLUS_MINUS_EDITABLE,
        UNIT,
        UNIT_EDITABLE,
        INPUT,
        PRE_PAY,
        MULTIPLE_USER_PAYMENT,
        LOYALTYCARDS,
        PRE_LOYALTYCARDS
    }

    /**
     * Authentication modes, ranging from no check to a password or touch ID.
     */
    enum AuthenticationViewState {
        NONE,
        PASSWORD,
        TOUCH_ID
    }

    interface View extends IView {
        void changeViewState(ViewState state);
        void changePriceViewState(PriceViewState state);
        void setLoading(boolean yes);
        void onLoadingPaymentInfoFailed();
        void setTitle(String title);
        void setPaymentDescription(String content);
        void showChargePhoneEditText(boolean yes);
        void onInitPhoneNumberPreferList(List<String> phoneNumberList);
        void setPhoneNumber(String phoneNumber);
        /**
         * One of the few View methods that returns a value, so the Presenter can read the number
         * currently on screen.
         */
        String getPhoneNumber();
        void setMerchantName(String name);
        void setMerchantImage(String cid);
        void setMerchantPriceTextView(long price);
        void setMerchantPriceEditText(long price);
        void setPaymentSubmitText(int payTextResID);
        void setPayPressAlreadyFlag(boolean yes);
        void getAmountCheckPrice(long price, long fee);
        /**
         * Returns the price range the screen currently holds, giving the Presenter the user's
         * selection.
         */
        PaymentInfoPriceRange getCurrentPriceRange();
        void setSubmitValidation(PaymentInfoType type);
        void showEditPriceLabel(boolean mode);
        void showMiddleSpaces(boolean mode);

        void setDataDiscountInfo(DiscountInfo discountInfo);
        void showLayoutLoyaltyCard();
        void hideMultiplePaymentLayout();
        void showMultiplePaymentLayout();
        void showAddShortcutBtn(boolean show);
        void showLayoutDiscountInfo();
        void setDataLoyaltyCard(PaymentResponse response);
        void setHasLoyaltyCards(PaymentResponse response);
        void setLoadingLoyaltyCardLayout(boolean yes);

        /**
         * These four methods carry a payment through its steps: a token response with a memo, a
         * body for direct payment, then a receipt model for the final screen update.
         */
        void openCompletePaymentActivityForDirectPayment(String body);
        void openDirectPaymentDialog(GetTransactionTokenResponse response, String memo);
        void updateUiAfterPayment(ReceiptModel model);
        void updatePaySubmitBtnEnableState(PaymentInfoType type);

        void onSubmitBtnClicked();

        void onPrePayInvoiceLoaded(String invoiceNumber, long amount, long fee, long total);

        void onPriceAndTitleAndDescriptionLoaded(long price, String title, String description);

        void finishActivity();

        void showPaymentEngagement(PaymentResponse response);

        // Called with the downloaded Lottie JSON and whether it should be shown
        void onLottieAnimationDownloaded(JSONObject jsonLottie, boolean downloadSuccessfulForShowLottie);

        /**
         * Returns a Bitmap from the View, so the image can come from what the screen already has.
         */
        Bitmap getAccImageDrawable();


    }

    interface Presenter extends IPresenter {

        /**
         * Takes the Intent that opened the screen as the source of the payment data to load.
         */
        void loadPaymentData(Intent intent);
        void downloadJsonAnimation(PaymentResponse jsonLottie);
        void startPayment(String payMethod, PaymentInfoPriceRange priceRange, String memo);

        PriceViewState getInitialPriceState();
        /**
         * These boundary checks pair with getPrevAmount and getNextAmount for stepping through
         * price ranges, while getCurrAmount reads the current range without moving.
         */
        boolean hasPrevPrice();
        boolean hasNextPrice();
        PaymentInfoPriceRange getNextAmount();
        PaymentInfoPriceRange getPrevAmount();
        PaymentInfoPriceRange getCurrAmount();
        long getPackageTotalAmount();

        boolean isPaymentModelLoaded();
        boolean hasUserTouchId();
        boolean hasUserPassword();

        /**
         * The tutorial flag and createHomeScreenShortcut back the View's showAddShortcutBtn. The
         * shortcut Intent is built with the Context that is passed in.
         */
        boolean isShortcutTutorialEverSeen();
        void setHomeScreenShortcutTutorialSeen(boolean isSeen);
        Intent createHomeScreenShortcut(Context context);

        String loadCallCenterNumber();
        String loadAccountNumber();
        long getBalance();
        String getLocalPasswordForFinger();
    }
}
