package com.brivono.android.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.android.OldHost;
import com.brivono.android.R;
import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.android.data.model.securitypin.CreateSecurityPinRequest;
import com.brivono.android.data.model.user.RateMerchantRequest;
import com.brivono.android.ui.charge.ChargeAccountActivity;
import com.brivono.android.ui.finger.TouchIdDialog;
import com.brivono.android.ui.pay.dialog.CheckPriceDialog;
import com.brivono.android.ui.pay.dialog.InsufficientBalanceDialog;
import com.brivono.android.ui.pay.engagement.PaymentEngagementActivity;
import com.brivono.android.ui.rate.PaymentCompleteActivity;
import com.brivono.android.ui.receipt.ReceiptActivity;
import com.brivono.android.ui.receipt.ReceiptModel;
import com.brivono.android.ui.receipt.barcodedialog.BarcodeActivity;
import com.brivono.android.ui.receipt.barcodedialog.QrCodeDialog;
import com.brivono.android.ui.securitypin.SecurityPinActivity;
import com.brivono.android.ui.shortcut.ShortcutTutorialActivity;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.ui.widget.ErrorDialog;
import com.eugeneek.smilebar.SmileBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** Pay, charge wallet, payment complete, receipt, shortcuts; then PayActivity's rules. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    private static final String ME = "09121234567", FRIEND = "09127654321", SHOP = "1234567", BOOKS = "7654321";
    private Application app;
    private OldHost host;
    private String friendAccount;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        host = new OldHost().signUp(FRIEND, "Reza");
        String friendId = host.storage.loadUserInfo().getUserId();
        host.signUp(ME, "Sara");
        // The friend's account number, as the user history screen gets it.
        friendAccount = OldHost.run(host.module.provideGetUserHistorySingleUserInfoService(host.retrofit, host.storage), null, friendId)
                .data.getAccountNumber();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.payment_success),
                new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @After
    public void tearDown() {
        host.server.stop();
    }

    // ---------------------------------------------------------------- helpers (the host's and the user's part)

    private Intent fetch(String type, String id) {
        return new Intent(app, PayActivity.class).putExtra(PayPresenter.PAYMENT_FETCH_ID, id).putExtra(PayPresenter.PAYMENT_FETCH_TYPE, type);
    }

    private Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(app, PayActivity.class);
    }

    private ActivityController<PayActivity> open(Intent intent) {
        ShadowDialog.reset();
        // Robolectric also lists each plain start as started "for a result" (request code -1): drop the earlier screens' ones
        ShadowActivity starts = shadowOf(Robolectric.buildActivity(Activity.class).get());
        while (starts.getNextStartedActivityForResult() != null) ;
        ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class, intent).setup();
        PayActivity a = c.get();
        assertTrue("payment model not shown", OldHost.waitFor(() -> a.isFinishing() || ShadowDialog.getLatestDialog() != null
                || shadowOf(a).peekNextStartedActivityForResult() != null || a.loadingView.getVisibility() == View.GONE && a.retryView.getVisibility() == View.GONE));
        return c;
    }

    private static void click(CompoundProgressButton b) {
        assertTrue(b.findViewById(R.id.button).performClick());
    }

    /** Types the amount, taps pay (and the loyalty panel's pay where the merchant has one). */
    private static void payAmount(PayActivity a, long amount) {
        a.payPriceEditText.setText(String.valueOf(amount));
        click(a.paySubmitBtn);
        if (a.layoutDisountInfo.getVisibility() == View.VISIBLE || a.layoutLoyaltyCardInfo.getVisibility() == View.VISIBLE) {
            assertTrue(OldHost.waitFor(() -> a.layoutLoyaltyCard.getVisibility() == View.VISIBLE));
            click(a.paySubmitLoyalty);
        }
    }

    /** The next activity the app started that matches; earlier ones are passed over. */
    private Intent started(Predicate<Intent> match) {
        Intent[] found = new Intent[1];
        assertTrue("expected activity not started", OldHost.waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) if (match.test(i)) return (found[0] = i) != null;
            return false;
        }));
        return found[0];
    }

    private Intent started(Class<? extends Activity> target) {
        return started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(target.getName()));
    }

    /** The next activity the screen started for a result, once it has. */
    private static Intent forResult(Activity a) {
        assertTrue("nothing started for a result", OldHost.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private <T extends Dialog> T dialog(Class<T> type) {
        assertTrue("no " + type.getSimpleName(), OldHost.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The browser at the payment gateway: the card payment succeeds and the gateway sends the browser back to its callback. */
    private static Uri gateway(String link) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        return Uri.parse(c.getHeaderField("Location"));
    }

    private void createPin(String pin) {
        CreateSecurityPinRequest request = new CreateSecurityPinRequest();
        request.setPassword(pin);
        assertNull(OldHost.run(host.module.provideCreateSecurityPinRepository(host.retrofit, host.storage), request).error);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ViewGroup parent(Activity a) {
        return a.findViewById(R.id.parentLayout);
    }

    // ---------------------------------------------------------------- jobs

    /** A scanned merchant QR code from the pay tab, no PIN: token, payment, balance lowered, payment complete. */
    @Test
    public void payMerchantFromScan() {
        host.server.setBalance(ME, 100000);
        PayActivity a = open(fetch("qrcode", SHOP)).get();
        assertEquals("Sample Coffee Shop", a.payAccTitle.getText().toString());
        payAmount(a, 20000);
        Intent done = started(PaymentCompleteActivity.class);
        ReceiptModel receipt = done.getParcelableExtra("RECEIPT_MODEL");
        assertEquals(18000, receipt.getAmount());          // the merchant's 10% discount
        assertEquals(82000, host.server.balance(ME));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** From the other callers: e-service (charge), a friend's account, a payment order (My QR), internet pre-pay extras. */
    @Test
    public void payFromEveryCaller() throws Exception {
        host.server.setBalance(ME, 100000);
        PayActivity charge = open(fetch("service", "1").putExtra(PayPresenter.SERVICE_DEFAULT_PHONE, ME)).get();
        assertEquals(View.VISIBLE, charge.payChargePhoneContainer.getVisibility());
        assertEquals(ME, charge.payChargePhoneEditText.getText().toString());
        charge.onPayPricePlusBtnClicked();                  // 10000 -> 20000
        click(charge.paySubmitBtn);
        started(PaymentCompleteActivity.class);
        assertEquals(80000, host.server.balance(ME));

        PayActivity friend = open(fetch("account", friendAccount)).get();
        assertEquals("Reza", friend.payAccTitle.getText().toString());
        payAmount(friend, 10000);
        started(PaymentCompleteActivity.class);
        assertEquals(69500, host.server.balance(ME));       // 500 transfer fee

        PaymentResponse order = OldHost.run(host.module.provideGetPaymentModelService(host.retrofit, host.storage), null, "merchant", SHOP).data;
        PayActivity my = open(new Intent(app, PayActivity.class).putExtra("USER_PAYMENT_ORDER_INFO", order)).get();
        assertEquals("Sample Coffee Shop", my.payAccTitle.getText().toString());

        PayActivity pkg = open(new Intent(app, PayActivity.class).putExtra(PayPresenter.INFO_ACC_NO, accountOfService("31"))
                .putExtra(PayPresenter.INFO_ESEVICE_ID, "31").putExtra(PayPresenter.INFO_ESEVICE_PACKAGE_ID, "31-0")
                .putExtra(PayPresenter.INFO_NAME, "Operator A internet").putExtra(PayPresenter.INFO_TITLE, "Weekly 1 GB")
                .putExtra(PayPresenter.INFO_PRICE, 15000L).putExtra(PayPresenter.INFO_PRE_PAY_PHONE_NUMBER, "+989121234567")
                .putExtra(PayPresenter.INFO_PRE_PAY_AMOUNT, 15000L).putExtra(PayPresenter.INFO_PRE_PAY_TAX, 1350L)
                .putExtra(PayPresenter.INFO_PRE_PAY_TOTAL_AMOUNT, 16350L)).get();
        assertEquals(View.VISIBLE, pkg.eserviceInvoiceContainer.getVisibility());
        assertEquals("09121234567", pkg.eServiceInvoicePhoneTextView.getText().toString());
        click(pkg.paySubmitBtn);
        started(PaymentCompleteActivity.class);
        assertEquals(69500 - 16350, host.server.balance(ME));
    }

    /** The account of an e-service, as the internet packages screen gets it from the server. */
    private String accountOfService(String id) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "eservices/" + id + "/internet-packages").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + host.storage.loadToken().getAccessToken());
        String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return new org.json.JSONObject(body).getString("accountNumber");
    }

    /** A merchant with an engagement page: continue resumes the payment form, back closes the screen. */
    @Test
    public void engagementPageContinueOrBack() {
        PayActivity a = open(link("phonepay://paymentlink?merchantCode=" + BOOKS)).get();
        Intent page = forResult(a);
        assertEquals(PaymentEngagementActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("PAYMENT_ENGAGEMENT_URL").startsWith(host.server.host() + "web/engagement/"));
        PaymentEngagementActivity engagement = Robolectric.buildActivity(PaymentEngagementActivity.class, page).setup().get();
        click(engagement.findViewById(R.id.continueButton));
        shadowOf(a).receiveResult(page, shadowOf(engagement).getResultCode(), shadowOf(engagement).getResultIntent());
        assertEquals("Sample Book Store", a.payAccTitle.getText().toString());

        PayActivity b = open(link("phonepay://paymentlink?merchantCode=" + BOOKS)).get();
        Intent page2 = forResult(b);
        PaymentEngagementActivity back = Robolectric.buildActivity(PaymentEngagementActivity.class, page2).setup().get();
        back.findViewById(R.id.back).performClick();
        shadowOf(b).receiveResult(page2, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
        assertTrue(b.isFinishing());
    }

    /** A gift QR code (REWARD): the server credits it once and serves its animation; a second scan is refused. */
    @Test
    public void giftCodeShowsRewardAnimationOnce() {
        PayActivity a = open(fetch("qrcode", "GIFT5000")).get();
        assertEquals(5000, host.server.balance(ME));
        assertTrue(OldHost.waitFor(() -> a.payAccLottieView.getVisibility() == View.VISIBLE && a.payAccLottieView.getComposition() != null));
        click(a.paySubmitBtn);
        assertTrue(a.isFinishing());

        PayActivity again = open(fetch("qrcode", "GIFT5000")).get();
        dialog(ErrorDialog.class).findViewById(R.id.fillButton).performClick();
        assertTrue(OldHost.waitFor(again::isFinishing));
        assertEquals(5000, host.server.balance(ME));
    }

    /** Amount presets and +/-, a charge token, the gateway link opened with phonepay://payment; the gateway credits the wallet. */
    @Test
    public void chargeWalletThroughGateway() throws Exception {
        ChargeAccountActivity a = Robolectric.buildActivity(ChargeAccountActivity.class,
                new Intent(app, ChargeAccountActivity.class).putExtra(ChargeAccountActivity.ARG_CHARGE_EVENT_SOURCE, "HOME")).setup().get();
        a.findViewById(R.id.default_charge_20000).performClick();
        a.findViewById(R.id.plus).performClick();
        a.findViewById(R.id.minus).performClick();
        a.findViewById(R.id.plus).performClick();
        assertEquals(21000, a.getChargeAmount());
        click(a.findViewById(R.id.submit));
        Intent browser = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        String linkText = browser.getData().toString();
        assertTrue(linkText, linkText.startsWith(host.server.host() + "gateway/") && linkText.endsWith("callback=phonepay://payment"));
        assertTrue(a.isFinishing());
        Uri back = gateway(linkText);
        assertEquals("payment", back.getHost());
        assertEquals(21000, host.server.balance(ME));
        Intent link = new Intent(Intent.ACTION_VIEW, back);                   // the browser hands the link to the app
        assertEquals(ChargeAccountActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Robolectric.buildActivity(ChargeAccountActivity.class, link).setup();
        assertEquals(app.getString(R.string.payment_was_succussfull), ShadowToast.getTextOfLatestToast());
    }

    /** Payment complete: message, rate the merchant (sent to the server), campaign animation from the server. */
    @Test
    public void paymentCompleteRatesMerchantAndShowsCampaign() {
        host.server.setBalance(ME, 100000);
        payAmount(open(fetch("merchant", SHOP)).get(), 10000);
        Intent done = started(PaymentCompleteActivity.class);
        ReceiptModel receipt = done.getParcelableExtra("RECEIPT_MODEL");
        PaymentCompleteActivity c = Robolectric.buildActivity(PaymentCompleteActivity.class, done).setup().get();
        assertTrue(OldHost.waitFor(() -> parent(c).getChildCount() == 3));
        assertEquals("You paid 9000 to Sample Coffee Shop", text(c, R.id.msgTextView));
        LottieAnimationView campaign = c.findViewById(R.id.campaignLottie);
        assertTrue(OldHost.waitFor(() -> campaign.getComposition() != null));

        SmileBar bar = c.findViewById(R.id.rateBar);
        long now = SystemClock.uptimeMillis();
        float x = bar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 1 : Math.max(bar.getWidth(), 1000) - 1;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 1, 0));
        assertEquals(5, bar.getRating());
        EditText comment = c.findViewById(R.id.commentEditText);
        comment.setText("Great coffee");
        click(c.findViewById(R.id.submitButton));
        assertTrue(OldHost.waitFor(() -> c.getString(R.string.rating_was_succusfull).equals(text(c, R.id.receiverTextView))));

        RateMerchantRequest again = new RateMerchantRequest();
        again.setMerchantUserId(receipt.getDestId());
        again.setTransactionId(String.valueOf(receipt.getTransactionId()));
        again.setRate(4);
        assertEquals(2601, OldHost.run(host.module.provideRateMerchantService(host.retrofit, host.storage), again).error.getCode());

        c.findViewById(R.id.viewReceiptBtn).performClick();
        Intent view = started(ReceiptActivity.class);
        assertEquals("RECEIPT_TYPE_PAYMENT", view.getStringExtra(ReceiptActivity.RECEIPT_TYPE));
    }

    /** The receipt of a merchant payment (QR code, enlarged in a dialog) and of a service payment (barcode preview); BarcodeActivity. */
    @Test
    public void receiptShowsQrCodeOrBarcode() {
        host.server.setBalance(ME, 100000);
        payAmount(open(fetch("qrcode", SHOP)).get(), 10000);
        ReceiptModel merchant = started(PaymentCompleteActivity.class).getParcelableExtra("RECEIPT_MODEL");
        ReceiptActivity r = Robolectric.buildActivity(ReceiptActivity.class, new Intent(app, ReceiptActivity.class)
                .putExtra("RECEIPT_TYPE", "RECEIPT_TYPE_HISTORY").putExtra("RECEIPT_MODEL", merchant)).setup().get();
        assertEquals(merchant.getTrackNo(), text(r, R.id.payment_id));
        ImageView qr = r.findViewById(R.id.qrcodeImageView);
        assertEquals(View.VISIBLE, qr.getVisibility());
        qr.performClick();
        dialog(QrCodeDialog.class);

        click(open(fetch("service", "1").putExtra(PayPresenter.SERVICE_DEFAULT_PHONE, ME)).get().paySubmitBtn);
        ReceiptModel service = started(PaymentCompleteActivity.class).getParcelableExtra("RECEIPT_MODEL");
        ReceiptActivity s = Robolectric.buildActivity(ReceiptActivity.class, new Intent(app, ReceiptActivity.class)
                .putExtra("RECEIPT_TYPE", "RECEIPT_TYPE_PAYMENT").putExtra("RECEIPT_MODEL", service)).setup().get();
        ImageView barcode = s.findViewById(R.id.barcodeImageView);
        assertNotNull(barcode.getDrawable());
        barcode.performClick();
        assertTrue(s.isBarcodePreviewVisible());
        s.onBackPressed();
        assertFalse(s.isBarcodePreviewVisible());

        BarcodeActivity full = Robolectric.buildActivity(BarcodeActivity.class, new Intent(app, BarcodeActivity.class)
                .putExtra("BARCODE", service.getBarcodeInfo().getValue())).setup().get();
        assertNotNull(((ImageView) full.findViewById(R.id.barcodeImageView)).getDrawable());
        full.findViewById(R.id.closeBtn).performClick();
        assertTrue(full.isFinishing());
    }

    /** Add shortcut on a charge service: tutorial, then a pinned shortcut whose intent reopens the payment with the phone. */
    @Test
    public void chargeShortcutPinnedAndReopensPayment() {
        PayActivity a = open(fetch("service", "1")).get();
        a.payChargePhoneEditText.setText("09351112233");
        assertTrue(OldHost.waitFor(() -> a.getAccImageDrawable() != null));
        a.eServiceAddShortcut.performClick();
        Intent tutorial = forResult(a);
        assertEquals(ShortcutTutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        ShortcutTutorialActivity t = Robolectric.buildActivity(ShortcutTutorialActivity.class, tutorial).setup().get();
        t.findViewById(R.id.confirmBtn).performClick();
        shadowOf(a).receiveResult(tutorial, shadowOf(t).getResultCode(), null);
        assertTrue(host.storage.isShortcutTutorialEverSeen());

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Mobile top-up\n09351112233", pinned.get(0).getShortLabel().toString());
        Intent shortcut = pinned.get(0).getIntent();
        PayActivity reopened = open(shortcut).get();
        assertEquals("09351112233", reopened.payChargePhoneEditText.getText().toString());
        assertEquals("Mobile top-up", reopened.payAccTitle.getText().toString());

        Intent action = new Intent("com.brivono.intent.action.MAIN").setPackage(app.getPackageName()).putExtras(shortcut.getExtras());
        assertEquals(PayActivity.class.getName(), app.getPackageManager().resolveActivity(action, 0).activityInfo.name);
        PayActivity byAction = open(action).get();
        assertEquals("Mobile top-up", byAction.payAccTitle.getText().toString());
    }

    // ---------------------------------------------------------------- PayActivity's rules

    /** Amount bounds: price steps stop at both ends; no amount, no pay; the check dialog only above the threshold, 0 disables it. */
    @Test
    public void amountBoundsAndCheckThreshold() {
        PayActivity charge = open(fetch("service", "1")).get();
        charge.onPayPriceMinusBtnClicked();                 // nothing below the first price
        assertEquals(10000, charge.presenter.getCurrAmount().getAmount());
        charge.onPayPricePlusBtnClicked();
        charge.onPayPricePlusBtnClicked();
        assertFalse(charge.payPricePlusBtn.isEnabled());
        assertTrue(charge.payPriceMinusBtn.isEnabled());
        charge.onPayPricePlusBtnClicked();                  // nothing above the last
        assertEquals(50000, charge.presenter.getCurrAmount().getAmount());
        charge.payChargePhoneEditText.setText("0912");
        assertFalse(charge.paySubmitBtn.isEnabled());
        charge.payChargePhoneEditText.setText(ME);
        assertTrue(charge.paySubmitBtn.isEnabled());

        host.server.setBalance(ME, 100);
        PayActivity shop = open(fetch("qrcode", SHOP)).get();
        shop.payPriceEditText.setText("0");
        assertFalse(shop.paySubmitBtn.isEnabled());
        payAmount(shop, 60000000);
        CheckPriceDialog check = dialog(CheckPriceDialog.class);
        check.findViewById(R.id.editPriceButton).performClick();
        assertFalse(check.isShowing());

        ShadowDialog.reset();
        payAmount(shop, 50000000);                          // not above the threshold: straight to payment
        dialog(InsufficientBalanceDialog.class);

        payAmount(open(fetch("account", friendAccount)).get(), 60000000);   // threshold 0: no check
        dialog(InsufficientBalanceDialog.class);
    }

    /** Authentication: PIN -> SecurityPinActivity and its PIN pays; PIN + fingerprint -> TouchIdDialog. */
    @Test
    public void authenticationChoice() {
        host.server.setBalance(ME, 100000);
        createPin("1234");
        PayActivity a = open(fetch("account", friendAccount)).get();
        payAmount(a, 10000);
        Intent pin = forResult(a);
        assertEquals(SecurityPinActivity.class.getName(), pin.getComponent().getClassName());
        shadowOf(a).receiveResult(pin, Activity.RESULT_OK, new Intent().putExtra(SecurityPinActivity.KEY_PIN, "1234"));
        started(PaymentCompleteActivity.class);
        assertEquals(89500, host.server.balance(ME));

        // The keystore-decrypted PIN after a fingerprint can't run here (Robolectric has no AndroidKeyStore).
        host.storage.saveFingerPrintMode(true);
        PayActivity b = open(fetch("account", friendAccount)).get();
        payAmount(b, 10000);
        TouchIdDialog touch = dialog(TouchIdDialog.class);
        touch.findViewById(R.id.password_action).performClick();
        assertEquals(SecurityPinActivity.class.getName(), forResult(b).getComponent().getClassName());
    }

    /** 2900 (short) and 2929 (short of the fee) open the direct-payment dialog, its link with %s replaced; other errors the error dialog. */
    @Test
    public void insufficientBalanceOpensGatewayAndReturnsToReceipt() throws Exception {
        host.server.setBalance(ME, 1000);
        ActivityController<PayActivity> c = open(fetch("qrcode", SHOP));
        payAmount(c.get(), 20000);
        InsufficientBalanceDialog dialog = dialog(InsufficientBalanceDialog.class);
        click(dialog.findViewById(R.id.confirmButton));
        Intent browser = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        String linkText = browser.getData().toString();
        assertTrue(linkText, linkText.endsWith("?callback=phonepay://directpayment"));
        Uri back = gateway(linkText);                                         // the card pays, the wallet pays the shop
        assertEquals(1000, host.server.balance(ME));
        c.newIntent(new Intent(Intent.ACTION_VIEW, back));
        Intent done = started(PaymentCompleteActivity.class);
        String id = back.getLastPathSegment();
        assertEquals(id, done.getStringExtra("DIRECT_PAYMENT_TRANSACTION_ID"));
        PaymentCompleteActivity receipt = Robolectric.buildActivity(PaymentCompleteActivity.class, done).setup().get();
        assertTrue(OldHost.waitFor(() -> parent(receipt).getChildCount() > 0));
        assertEquals("You paid 18000 to Sample Coffee Shop", text(receipt, R.id.msgTextView));
        PaymentCompleteActivity twice = Robolectric.buildActivity(PaymentCompleteActivity.class, done).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, parent(twice).getChildCount());                     // shown once per id

        host.server.setBalance(ME, 10100);
        payAmount(open(fetch("account", friendAccount)).get(), 10000);        // 2929: the 500 fee is short
        assertTrue(dialog(InsufficientBalanceDialog.class).isShowing());

        payAmount(open(fetch("account", friendAccount)).get(), 500);          // below the server's minimum
        assertTrue(dialog(ErrorDialog.class).isShowing());
    }

    /** Deep links: paymentlink?qrcode= and ?merchantCode= open that payment; directpayment/<id> on a fresh start goes to the receipt. */
    @Test
    public void deepLinkForms() {
        assertEquals("Sample Coffee Shop", open(link("phonepay://paymentlink?qrcode=" + SHOP)).get().payAccTitle.getText().toString());
        PayActivity merchant = open(link("phonepay://paymentlink?merchantCode=" + BOOKS)).get();
        assertEquals(PaymentEngagementActivity.class.getName(), forResult(merchant).getComponent().getClassName());
        PayActivity direct = Robolectric.buildActivity(PayActivity.class, link("phonepay://directpayment/4242")).setup().get();
        assertEquals("4242", started(PaymentCompleteActivity.class).getStringExtra("DIRECT_PAYMENT_TRANSACTION_ID"));
        assertTrue(direct.isFinishing());
    }
}
