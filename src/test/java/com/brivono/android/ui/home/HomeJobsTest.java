package com.brivono.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.brivono.android.AddressBook;
import com.brivono.android.OldHost;
import com.brivono.android.R;
import com.brivono.android.data.database.AppDatabase;
import com.brivono.android.data.model.pay.GetTransactionTokenRequest;
import com.brivono.android.data.model.pay.PayRequest;
import com.brivono.android.data.model.user.GetUserStateResponse;
import com.brivono.android.ui.charge.ChargeAccountActivity;
import com.brivono.android.ui.home.invite.internet.InternetPackeagesActivity;
import com.brivono.android.ui.home.invite.internet.dialog.EServiceGroupDialog;
import com.brivono.android.ui.home.main.HomeActivity;
import com.brivono.android.ui.home.qrcode.QrCodeScannerFragment;
import com.brivono.android.ui.pay.PayActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** HomeActivity (as the splash opens it for a registered user), its pay tab, e-service groups and internet packages. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final String PHONE = "09121234567";
    private OldHost host;

    @Before
    public void setUp() throws Exception {
        host = new OldHost().signUp(PHONE, "Sara");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(200, 0)); // the speaker plays the scan's beep
    }

    @After
    public void tearDown() {
        host.server.stop();
    }

    /** HomeActivity started with the extras SplashActivity.openApp gives it. */
    private static ActivityController<HomeActivity> home(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("HTML_MESSAGE", "").putExtra("APP_VERSION", "2.14.0").putExtras(extras);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        idle(300);
        return home;
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static QrCodeScannerFragment payTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof QrCodeScannerFragment) return (QrCodeScannerFragment) f;
        throw new AssertionError("no pay tab");
    }

    private static <V extends View> V view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** The camera's part: the decoder hands a decoded text to the BarcodeView as its decoder thread does. */
    private static void scan(QrCodeScannerFragment tab, String text) throws Exception {
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        Message.obtain((Handler) handler.get(view(tab, R.id.barcodeView)), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        idle(100);
    }

    /** The PayActivity the last action opened: {PAYMENT_FETCH_TYPE, PAYMENT_FETCH_ID}, or null. */
    private static String[] payment(Activity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next == null) return null;
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        return new String[]{next.getStringExtra("PAYMENT_FETCH_TYPE"), next.getStringExtra("PAYMENT_FETCH_ID")};
    }

    private static String badge(View tab) {
        if (tab instanceof TextView) return ((TextView) tab).getText().toString();
        if (tab instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) tab).getChildCount(); i++) {
            String text = badge(((ViewGroup) tab).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    private static String fa(long amount) {
        return NumberFormat.getInstance(new Locale("fa", "IR")).format(amount);
    }

    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView eServices(QrCodeScannerFragment tab) {
        RecyclerView list = view(tab, R.id.phonepayServicesRecyclerView);
        assertTrue(OldHost.waitFor(() -> list.getAdapter().getItemCount() == 4));
        return list;
    }

    @Test
    public void homeShellTabsBroadcastAndBack() {
        HomeActivity home = home(new Intent()).get();
        ViewGroup bar = home.findViewById(R.id.bottom_navigation);
        ViewPager pager = home.findViewById(R.id.vpPager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(HomeActivity.MAIN_POSITION, pager.getCurrentItem());

        bar.getChildAt(HomeActivity.HISTORY_POSITION).performClick();
        assertEquals(HomeActivity.HISTORY_POSITION, pager.getCurrentItem());
        home.onBackPressed();
        assertEquals(HomeActivity.MAIN_POSITION, pager.getCurrentItem());
        assertFalse(home.isFinishing());

        // What NotificationHelper sends when a push brings the user's state.
        GetUserStateResponse state = new GetUserStateResponse();
        state.setBalance(25000);
        state.setMessageCount(3);
        home.sendBroadcast(new Intent("USER_STATE_RESPONSE").putExtra("USER_STATE_RESPONSE", state));
        idle(1500);
        assertEquals("3", badge(bar.getChildAt(HomeActivity.INVITE_POSITION)));
        assertEquals(fa(25000), ((TextView) view(payTab(home), R.id.balanceTextView)).getText().toString());

        home.onBackPressed();
        assertTrue(home.isFinishing());

        HomeActivity history = home(new Intent().putExtra(HomeActivity.POSITION, HomeActivity.HISTORY_POSITION)).get();
        assertEquals(HomeActivity.HISTORY_POSITION, ((ViewPager) history.findViewById(R.id.vpPager)).getCurrentItem());
    }

    @Test
    public void payTabBalanceScanMerchantCodeAndCredit() throws Exception {
        host.server.setBalance(PHONE, 80000);
        // A payment at the coffee shop (merchant code 1234567) leaves a "how was your visit" message unread.
        String shop = OldHost.run(host.module.provideGetPaymentModelService(host.retrofit, host.storage), null, "merchant", "1234567")
                .data.getPaymentAccount().getAccountNumber();
        GetTransactionTokenRequest amount = new GetTransactionTokenRequest();
        amount.setAmount(10000);
        PayRequest pay = new PayRequest();
        pay.setToken(OldHost.run(host.module.provideGenerateTransactionTokenRepository(host.retrofit, host.storage), amount, "payment", shop).data.getToken());
        assertNull(OldHost.run(host.module.providePaymentRepository(host.retrofit, host.storage), pay).error);
        int balance = host.server.balance(PHONE);

        ActivityController<HomeActivity> controller = home(new Intent());
        HomeActivity home = controller.get();
        QrCodeScannerFragment tab = payTab(home);
        assertTrue(OldHost.waitFor(() -> host.storage.loadBalance() == balance));
        idle(1500);
        assertEquals(1, host.storage.loadUserPaymentHistoryMessagesCount());
        assertEquals("1", badge(((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(HomeActivity.INVITE_POSITION)));
        assertEquals(fa(balance), ((TextView) view(tab, R.id.balanceTextView)).getText().toString());

        scan(tab, "https://walletapp.example/pay?m=42");
        assertEquals("qrcode,42", String.join(",", payment(home)));
        controller.pause().resume(); // back from PayActivity

        view(tab, R.id.payByCodeButton).performClick();
        View submit = view(tab, R.id.submitButton).findViewById(R.id.button);
        ((EditText) view(tab, R.id.pin_hidden_edittext)).setText("123456");
        assertFalse(submit.isEnabled());
        ((EditText) view(tab, R.id.pin_hidden_edittext)).setText("1234567");
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertEquals("merchant,1234567", String.join(",", payment(home)));

        idle(10); // Butterknife's click debounce
        view(tab, R.id.increaseCreditButton).performClick();
        Intent charge = shadowOf(home).getNextStartedActivity();
        assertEquals(ChargeAccountActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("HOME", charge.getStringExtra("ARG_CHARGE_EVENT_SOURCE"));
    }

    @Test
    public void scanTextRules() throws Exception {
        ActivityController<HomeActivity> controller = home(new Intent());
        HomeActivity home = controller.get();
        QrCodeScannerFragment tab = payTab(home);
        String[][] valid = {{"http://walletapp.example/x?m=7", "7"}, {"https://www.walletapp.example/?m=00123", "00123"},
                {"http://www.walletapp.example/p?a=1&m=99", "99"}, {"SHOP-QR-1234", "SHOP-QR-1234"}, {"https://other.example/?m=5", "https://other.example/?m=5"}};
        for (String[] v : valid) {
            scan(tab, v[0]);
            assertEquals(v[0], "qrcode," + v[1], String.join(",", payment(home)));
            controller.pause().resume();
        }
        String invalid = home.getString(R.string.invalid_client_qrcode);
        for (String text : new String[]{"https://walletapp.example/pay?m=abc", "http://walletapp.example/pay", ""}) {
            ShadowToast.reset();
            scan(tab, text);
            assertNull(text, payment(home));
            assertEquals(text, invalid, ShadowToast.getTextOfLatestToast());
            idle(1600); // decoding starts again
        }
        scan(tab, "https://walletapp.example/pay?m=8");
        assertEquals("qrcode,8", String.join(",", payment(home)));
    }

    @Test
    @Config(qualifiers = "night")
    public void torchSwitchesOnAtNight() throws Exception {
        Field torch = CameraPreview.class.getDeclaredField("torchOn");
        torch.setAccessible(true);
        assertTrue((Boolean) torch.get(view(payTab(home(new Intent()).get()), R.id.barcodeView)));
    }

    @Test
    public void eServicesListFromServerStoredAndShown() {
        HomeActivity home = home(new Intent()).get();
        QrCodeScannerFragment tab = payTab(home);
        RecyclerView list = eServices(tab);
        assertTrue(OldHost.waitFor(() -> AppDatabase.getAppDatabase().eServicesResponseDao().getAll().size() == 3));

        // server order, then the local "other services" item
        String[] titles = {"Mobile top-up", "Charity", "Internet packages", home.getString(R.string.other_service)};
        for (int i = 0; i < titles.length; i++)
            assertEquals(titles[i], ((TextView) item(list, i).findViewById(R.id.serviceTitle)).getText().toString());

        item(list, 0).findViewById(R.id.serviceContainer).performClick(); // SERVICE
        assertEquals("service,1", String.join(",", payment(home)));
        assertNull(ShadowDialog.getLatestDialog());

        item(list, 2).findViewById(R.id.serviceContainer).performClick(); // GROUP
        assertNull(payment(home));
        assertTrue(ShadowDialog.getLatestDialog() instanceof EServiceGroupDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        item(list, 3).findViewById(R.id.serviceContainer).performClick(); // other services: the service tab
        idle(200);
        assertEquals(HomeActivity.SERVICE_POSITION, ((ViewPager) home.findViewById(R.id.vpPager)).getCurrentItem());
    }

    @Test
    public void eServiceGroupToInternetPackagesToPrePay() {
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY).add(7, "Ali", "+98 935 111 2233");
        HomeActivity home = home(new Intent()).get();
        item(eServices(payTab(home)), 2).findViewById(R.id.serviceContainer).performClick();
        EServiceGroupDialog dialog = (EServiceGroupDialog) ShadowDialog.getLatestDialog();
        AutoCompleteTextView phone = dialog.findViewById(R.id.phoneEditText);
        assertEquals(PHONE, phone.getAdapter().getItem(0)); // own number offered
        View confirm = dialog.findViewById(R.id.confirmButton).findViewById(R.id.button);
        assertFalse(confirm.isEnabled());

        // own number: its prefix 912 picks operator A
        RecyclerView operators = dialog.findViewById(R.id.recyclerView);
        phone.setText(PHONE);
        assertTrue(confirm.isEnabled());
        assertEquals(1f, item(operators, 0).findViewById(R.id.serviceImage).getAlpha(), 0);
        assertEquals(0.4f, item(operators, 1).findViewById(R.id.serviceImage).getAlpha(), 0.01);
        // a prefix no operator has: nothing selected, the error shows and nothing opens
        phone.setText("09211234567");
        confirm.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.error_text).getVisibility());
        assertNull(shadowOf(home).peekNextStartedActivity());
        // a contact's number instead: the picker, then the contacts provider
        dialog.findViewById(R.id.contactPickBtn).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        phone.setText("");
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        assertEquals("09351112233", phone.getText().toString());
        assertEquals(1f, item(operators, 1).findViewById(R.id.serviceImage).getAlpha(), 0);
        confirm.performClick();
        assertFalse(dialog.isShowing());

        Intent packages = shadowOf(home).getNextStartedActivity();
        assertEquals(InternetPackeagesActivity.class.getName(), packages.getComponent().getClassName());
        assertEquals("+989351112233", packages.getStringExtra("INTERNET_PACKAGE_PHONE_NUMBER"));

        InternetPackeagesActivity screen = Robolectric.buildActivity(InternetPackeagesActivity.class, packages).setup().get();
        assertEquals("Operator B internet", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.packagesRecycler);
        assertTrue(OldHost.waitFor(() -> list.getAdapter().getItemCount() > 0));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.simTypesRecyclerView)).getAdapter().getItemCount());
        item(list, 0).performClick();
        Intent prePay = shadowOf(screen).getNextStartedActivity();
        assertNotNull(prePay);
        assertEquals(PayActivity.class.getName(), prePay.getComponent().getClassName());
        assertEquals("32", prePay.getStringExtra("INFO_ESEVICE_ID"));
        assertEquals("+989351112233", prePay.getStringExtra("INFO_PRE_PAY_PHONE_NUMBER"));
        assertTrue(prePay.getStringExtra("INFO_ESEVICE_PACKAGE_ID").startsWith("32-"));
        assertNotNull(prePay.getStringExtra("INFO_ACC_NO"));
        long amount = prePay.getLongExtra("INFO_PRE_PAY_AMOUNT", 0), tax = prePay.getLongExtra("INFO_PRE_PAY_TAX", 0);
        assertTrue(amount > 0 && tax > 0);
        assertEquals(amount + tax, prePay.getLongExtra("INFO_PRE_PAY_TOTAL_AMOUNT", 0));
    }
}
