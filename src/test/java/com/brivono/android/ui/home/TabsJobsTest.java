package com.brivono.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brivono.android.OldHost;
import com.brivono.android.R;
import com.brivono.android.data.database.AppDatabase;
import com.brivono.android.data.model.user.InviteContact;
import com.brivono.android.AddressBook;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.service.contact.ContactFetchService;
import com.brivono.android.ui.charge.ChargeAccountActivity;
import com.brivono.android.ui.home.invite.InviteTabFragment;
import com.brivono.android.ui.home.invite.internet.InternetPackeagesActivity;
import com.brivono.android.ui.home.main.HomeActivity;
import com.brivono.android.ui.home.service.ServiceTabFragment;
import com.brivono.android.ui.home.service.ServiceTabWebInterface;
import com.brivono.android.ui.home.transaction.TransactionHistoryFragment;
import com.brivono.android.ui.home.transaction.loyaltycards.TargetLoyaltyCardsActivity;
import com.brivono.android.ui.p2p.UserHistoryActivity;
import com.brivono.android.ui.pay.PayActivity;
import com.brivono.android.ui.receipt.ReceiptActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import saschpe.android.customtabs.WebViewActivity;

/** The Home tabs (history and loyalty cards, invite/contacts, invite dialog, service web tab). */
@RunWith(RobolectricTestRunner.class)
public class TabsJobsTest {
    private static final String PHONE = "09121234567", SHOP_CODE = "1234567";
    private final Application app = RuntimeEnvironment.getApplication();
    private OldHost host;
    private PhonePayLocalStorage storage;

    @Before
    public void setUp() throws Exception {
        AppDatabase.destroyInstance();
        host = new OldHost().signUp(PHONE, "Sara");
        storage = host.storage;
    }

    @After
    public void tearDown() {
        host.server.stop();
        AppDatabase.destroyInstance();
    }

    /** A call to the stand-in server as the signed-in user (what earlier sessions of the app did). */
    private JsonElement api(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + storage.loadToken().getAccessToken());
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) { for (int b; (b = in.read()) != -1; ) body.write(b); }
        return JsonParser.parseString(body.toString("UTF-8"));
    }

    /** Pays the coffee shop from the wallet; each payment is a row of the history. */
    private void payShop(int amount) throws Exception {
        String account = api("GET", "payment-models/merchant/" + SHOP_CODE, null).getAsJsonObject()
                .getAsJsonObject("paymentAccount").get("accountNumber").getAsString();
        String token = api("POST", "transactions/payment/token?accountNumber=" + account, "{\"amount\":" + amount + "}")
                .getAsJsonObject().get("token").getAsString();
        api("POST", "payments", "{\"token\":\"" + token + "\"}");
    }

    private HomeActivity home(int position) {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra(HomeActivity.POSITION, position)).setup().get();
    }

    private static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int count(RecyclerView list) { return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount(); }

    private Intent nextStarted() {
        assertTrue(OldHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper for a while, for things that must not happen. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static void toBottom(NestedScrollView scroll) {
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, Integer.MAX_VALUE / 2);
    }

    @Test
    public void historyPagesUntilAnEmptyPageAndOpensReceiptAndCharge() throws Exception {
        host.server.setBalance(PHONE, 1000000);
        for (int i = 0; i < 25; i++) payShop(1000 + i);
        HomeActivity home = home(HomeActivity.MAIN_POSITION);
        home.setCurrentPage(HomeActivity.HISTORY_POSITION); // the bottom bar's history tab
        View tab = tab(home, TransactionHistoryFragment.class).getView();
        RecyclerView rows = tab.findViewById(R.id.transactionsRecyclerView);
        NestedScrollView scroll = tab.findViewById(R.id.nested_scroll_view);
        assertTrue(OldHost.waitFor(() -> count(rows) == 20));
        toBottom(scroll);
        assertTrue(OldHost.waitFor(() -> count(rows) == 25));
        toBottom(scroll); // the next page is empty: paging ends
        assertTrue(OldHost.waitFor(() -> AppDatabase.getAppDatabase().transactionsDao().getAll().size() == 25));
        settle();
        host.server.stop();
        toBottom(scroll); // no request any more, so no connection error
        settle();
        assertEquals(25, count(rows));
        assertNull(ShadowToast.getLatestToast());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent receipt = nextStarted();
        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals(ReceiptActivity.RECEIPT_TYPE_HISTORY, receipt.getStringExtra(ReceiptActivity.RECEIPT_TYPE));
        ReceiptActivity shown = Robolectric.buildActivity(ReceiptActivity.class, receipt).setup().get();
        assertFalse(shown.isFinishing());

        tab.findViewById(R.id.increaseCreditLayout).performClick();
        Intent charge = nextStarted();
        assertEquals(ChargeAccountActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("HISTORY", charge.getStringExtra("ARG_CHARGE_EVENT_SOURCE"));
    }

    @Test
    public void historyRefreshesOnThePaymentFlagAndFallsBackToRoomWithTheServerDown() throws Exception {
        host.server.setBalance(PHONE, 1000000);
        payShop(2000);
        HomeActivity home = home(HomeActivity.MAIN_POSITION);
        home.setCurrentPage(HomeActivity.HISTORY_POSITION);
        RecyclerView rows = tab(home, TransactionHistoryFragment.class).getView().findViewById(R.id.transactionsRecyclerView);
        assertTrue(OldHost.waitFor(() -> count(rows) == 1));

        payShop(3000);
        storage.changeTransactionHappenFlag(true); // what PayPresenter sets after a payment
        home.setCurrentPage(HomeActivity.MAIN_POSITION);
        home.setCurrentPage(HomeActivity.HISTORY_POSITION);
        assertTrue(OldHost.waitFor(() -> count(rows) == 2));
        assertFalse(storage.getTransactionHappenFlag());
        assertTrue(OldHost.waitFor(() -> AppDatabase.getAppDatabase().transactionsDao().getAll().size() == 2));

        host.server.stop();
        HomeActivity offline = home(HomeActivity.MAIN_POSITION);
        offline.setCurrentPage(HomeActivity.HISTORY_POSITION);
        RecyclerView stored = tab(offline, TransactionHistoryFragment.class).getView().findViewById(R.id.transactionsRecyclerView);
        assertTrue(OldHost.waitFor(() -> count(stored) == 2));
    }

    @Test
    public void loyaltyCardOpensItsTargetMerchants() {
        HomeActivity home = home(HomeActivity.HISTORY_POSITION);
        RecyclerView cards = tab(home, TransactionHistoryFragment.class).getView().findViewById(R.id.loyaltycardsTransactionRecyclerView);
        assertTrue(OldHost.waitFor(() -> count(cards) == 1 && cards.findViewHolderForAdapterPosition(0) != null));
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.detailClick).performClick();
        Intent intent = nextStarted();
        TargetLoyaltyCardsActivity card = Robolectric.buildActivity(TargetLoyaltyCardsActivity.class, intent).setup().get();
        assertEquals("Coffee lovers card", ((TextView) card.findViewById(R.id.target_loyalty_cards_title)).getText().toString());
        assertEquals("Sample Coffee Shop", ((TextView) card.findViewById(R.id.target_loyalty_cards_merchants)).getText().toString());
    }

    @Test
    public void inviteTabSyncsTheAddressBookOpensAFriendAndSharesTheReferral() throws Exception {
        AddressBook book = Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        book.add(3, "Coffee", "0900 000 0001");
        book.add(7, "Ali", "+98 912 000 1111");
        book.add(9, "Reza", "09120002222");
        api("POST", "invitations", "[{\"phoneNumber\":\"09120002222\"}]"); // invited on another day
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        HomeActivity home = home(HomeActivity.MAIN_POSITION);
        home.setCurrentPage(HomeActivity.INVITE_POSITION);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ContactFetchService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(ContactFetchService.class, started).create().handleIntent(); // the system runs it

        RecyclerView list = tab(home, InviteTabFragment.class).getView().findViewById(R.id.contactsRecyclerView);
        assertTrue(OldHost.waitFor(() -> count(list) == 2));
        assertEquals(9, storage.loadLastContactIdUploaded());
        assertTrue(OldHost.waitFor(() -> AppDatabase.getAppDatabase().contactsDao().getAll().size() == 2));
        List<InviteContact> saved = AppDatabase.getAppDatabase().contactsDao().getAll();
        for (InviteContact c : saved) assertFalse(c.getPhoneNumber().endsWith("0002222"));

        assertTrue(OldHost.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        Intent friend = nextStarted();
        assertEquals(UserHistoryActivity.class.getName(), friend.getComponent().getClassName());
        assertTrue(friend.hasExtra("MY_FRIEND"));

        home.findViewById(R.id.addContactBtn).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String[] text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertTrue(text[1].startsWith(host.server.host() + "invite/") && text[0].endsWith(text[1])); // "message\nlink"

        book.add(11, "Omid", "09120003333"); // a new contact: only numbers above the last uploaded id go up
        HomeActivity next = home(HomeActivity.MAIN_POSITION);
        next.setCurrentPage(HomeActivity.INVITE_POSITION);
        Robolectric.buildIntentService(ContactFetchService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        RecyclerView synced = tab(next, InviteTabFragment.class).getView().findViewById(R.id.contactsRecyclerView);
        assertTrue(OldHost.waitFor(() -> storage.loadLastContactIdUploaded() == 11 && count(synced) == 3)); // the earlier ones stay
    }

    @Test
    public void inviteDialogInvitesANumberOnceAndTellsMembersAndRepeats() {
        AddressBook book = Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        book.add(4, "Ali", "09120001111");
        book.add(5, "Coffee", "09000000001");
        HomeActivity home = home(HomeActivity.INVITE_POSITION);
        InviteTabFragment tab = tab(home, InviteTabFragment.class);

        pickAndSend(home, 4);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(app.getString(R.string.invite_send_text_msg), share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        RecyclerView list = tab.getView().findViewById(R.id.contactsRecyclerView);
        assertEquals(1, count(list));

        pickAndSend(home, 4);
        assertEquals(app.getString(R.string.invite_already_invited_error), ShadowToast.getTextOfLatestToast());
        pickAndSend(home, 5);
        assertEquals(app.getString(R.string.invite_alreadey_member_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The tab's "invite" starts the contact picker, which returns a contact (the host's part); then the dialog's send button is pressed. */
    private void pickAndSend(HomeActivity home, long contactId) {
        home.findViewById(R.id.inviteContactView).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(Phone.CONTENT_URI, picker.getData());
        shadowOf(home).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, String.valueOf(contactId))));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirmButton).findViewById(R.id.button).performClick();
        assertTrue(OldHost.waitFor(() -> !dialog.isShowing()));
    }

    private WebView serviceWeb(HomeActivity home) {
        WebView web = tab(home, ServiceTabFragment.class).getView().findViewById(R.id.serviceTabWebView);
        assertTrue(OldHost.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        return web;
    }

    @Test
    public void serviceTabLoadsThePageWithItsCacheRuleAndAnswersThePage() {
        HomeActivity home = home(HomeActivity.SERVICE_POSITION);
        WebView web = serviceWeb(home);
        assertEquals(host.server.host() + "web/services", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode()); // never cached: cleared
        assertTrue(shadowOf(web).wasClearCacheCalled());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl()); // the engine: page loaded
        assertEquals(storage.loadServiceInfo().getUpdateDate(), storage.loadLastCachedServiceTabDate());

        WebView again = serviceWeb(home(HomeActivity.SERVICE_POSITION)); // same page date: the cache is kept
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, again.getSettings().getCacheMode());
        assertFalse(shadowOf(again).wasClearCacheCalled());
        storage.saveLastCachedServiceTabDate("2020-01-01T00:00:00.000+0000"); // the server's page is newer: cleared
        assertEquals(WebSettings.LOAD_NO_CACHE, serviceWeb(home(HomeActivity.SERVICE_POSITION)).getSettings().getCacheMode());

        ServiceTabWebInterface page = (ServiceTabWebInterface) shadowOf(web).getJavascriptInterface("callNativeApp");
        assertEquals(storage.loadToken().getAccessToken(), page.getToken());
        assertEquals("2.14.0", page.getVersionApp());
        page.setJsState("{\"step\":2}");
        assertEquals("{\"step\":2}", page.getJsState());

        page.pickPhoneNumber();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phoneEditText)).setText("09121112222");
        dialog.findViewById(R.id.confirmButton).findViewById(R.id.button).performClick();
        assertTrue(OldHost.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:")));
        assertEquals("javascript:jsPickPhoneNumber(\"+989121112222\")", shadowOf(web).getLastLoadedUrl());

        page.openTab(HomeActivity.HISTORY_POSITION);
        assertTrue(OldHost.waitFor(() -> home.getCurrentTab() == HomeActivity.HISTORY_POSITION));
    }

    @Test
    public void openLinkGoesToBrowserPayInternetPackageOrCustomTab() {
        HomeActivity home = home(HomeActivity.SERVICE_POSITION);
        ServiceTabWebInterface page = (ServiceTabWebInterface) shadowOf(serviceWeb(home)).getJavascriptInterface("callNativeApp");

        page.openLink("{\"url\":\"https://bank.example/\",\"external\":true}");
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://bank.example/", browser.getDataString());

        page.openLink("{\"url\":\"x\",\"external\":false,\"serviceType\":\"charge\",\"groupType\":\"SERVICE\",\"serviceId\":\"1\"}");
        Intent pay = nextStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("service", pay.getStringExtra("PAYMENT_FETCH_TYPE"));
        assertEquals("1", pay.getStringExtra("PAYMENT_FETCH_ID"));

        page.openLink("{\"url\":\"phonepay://internetPackage\",\"serviceType\":\"internetPackage\",\"serviceId\":\"31\",\"phoneNumber\":\"09121112222\","
                + "\"imageUrl\":\"" + host.server.host() + "img/a.png\",\"title\":\"Operator A internet\"}");
        Intent internet = nextStarted();
        assertEquals(InternetPackeagesActivity.class.getName(), app.getPackageManager().resolveActivity(internet, 0).activityInfo.name);
        assertEquals("09121112222", internet.getStringExtra(ServiceTabWebInterface.INTERNET_PACKAGE_PHONE_NUMBER));
        assertTrue(internet.hasExtra(ServiceTabWebInterface.INTERNET_PACKAGE_ESERVICE_ITEM));

        page.openLink("{\"url\":\"" + host.server.host() + "web/help\",\"serviceType\":\"info\"}");
        Intent customTab = nextStarted();
        assertEquals(WebViewActivity.class.getName(), customTab.getComponent().getClassName());
        assertEquals(host.server.host() + "web/help", customTab.getDataString());
        page.openLink("{\"url\":\"" + host.server.host() + "web/help\"}"); // no serviceType: a custom tab too
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());

        WebView web = serviceWeb(home); // a link on the page: the service's own pages stay in the tab, others open outside
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, host.server.host() + "web/services?page=2"));
        assertEquals(host.server.host() + "web/services?page=2", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
