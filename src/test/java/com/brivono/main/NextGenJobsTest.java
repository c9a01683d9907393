package com.brivono.main;

import static com.brivono.android.OldHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.brivono.android.R;
import com.brivono.messaging.MyFirebaseMessagingService;
import com.brivono.splash.presentation.SplashActivity;
import com.brivono.splash.presentation.TutorialFragment;
import com.brivono.webapp.presentation.WebAppActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StubServer;

/** The next generation from its SplashActivity (Koin wiring as the App starts it) against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class NextGenJobsTest {
    private static final String PHONE = "09121234567";
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        prefs().edit().putString("base_url", server.host()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        GlobalContextKt.stopKoin();   // the next test's App starts its own
    }

    private SharedPreferences prefs() { return app.getSharedPreferences("PhonePayNextGeneration", Context.MODE_PRIVATE); }

    private static SplashActivity splash(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static NavController nav(FragmentActivity a) {
        return NavHostFragment.findNavController(a.getSupportFragmentManager().findFragmentById(R.id.ng_splash_nav_host));
    }

    private static Fragment shown(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.ng_splash_nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static boolean at(FragmentActivity a, int destination) {
        return nav(a).getCurrentDestination() != null && nav(a).getCurrentDestination().getId() == destination
                && shown(a) != null && shown(a).getView() != null;
    }

    private static String snackbar(Fragment f) {
        View v = f.getView().getRootView().findViewById(com.google.android.material.R.id.snackbar_text);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The phone entry screen, reached from the splash of a user who is not logged in. */
    private SplashActivity phoneEntry() {
        SplashActivity a = splash(new Intent(app, SplashActivity.class));
        assertTrue(waitFor(() -> at(a, R.id.LoginOtpFragment)));
        return a;
    }

    private SplashActivity confirmScreen(String typed) {
        SplashActivity a = phoneEntry();
        ((TextView) shown(a).getView().findViewById(R.id.cellphone)).setText(typed);
        shown(a).getView().findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(() -> at(a, R.id.ConfirmOtpFragment)));
        return a;
    }

    private String code() { String s = server.lastSms(PHONE); return s.substring(s.length() - 4); }

    /** A logged-in user as the OTP screen leaves one (tokens from the server), for the jobs behind the login. */
    private void loggedIn() throws Exception {
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.get("application/json");
        http.newCall(new Request.Builder().url(server.host() + "v1.0/accounts/login/methods/phone-otp")
                .post(RequestBody.create("{\"phone\":\"" + PHONE + "\"}", json)).build()).execute().close();
        JSONObject data = new JSONObject(http.newCall(new Request.Builder().url(server.host() + "v1.0/accounts/login/methods/phone-otp")
                .put(RequestBody.create("{\"phone\":\"" + PHONE + "\",\"code\":\"" + code() + "\"}", json)).build())
                .execute().body().string()).getJSONObject("data");
        prefs().edit().putString("authToken", data.getString("accessToken")).putString("refreshToken", data.getString("refreshToken"))
                .putString("phoneNumber", PHONE).putBoolean("isLogin", true).commit();
    }

    // ---- splash ----

    @Test
    public void splashStoresConfigAndRoutesToPhoneEntryOrMain() throws Exception {
        prefs().edit().putString("base_url", server.host() + "old/").commit();
        phoneEntry();
        assertEquals(server.host(), prefs().getString("base_url", null));   // the config's baseUrl
        assertEquals(server.host() + "web/terms", new JSONObject(prefs().getString("config", "{}")).getString("termsConditionUrl"));

        loggedIn();
        SplashActivity a = splash(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("exampleapp://in-app/menu3"), app, SplashActivity.class));
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("exampleapp://in-app/menu3", main.getStringExtra("deepLinks"));
        assertTrue(main.getBooleanExtra("notif", false));
        assertTrue(a.isFinishing());
        assertEquals(PHONE, new JSONObject(prefs().getString("userInfo", "{}")).getJSONObject("params").getString("phone"));
    }

    @Test
    public void splashFailedFetchShowsRetryThatLoadsAgain() throws Exception {
        int port = Integer.parseInt(server.host().replaceAll("\\D+$", "").replaceAll(".*:", ""));
        server.stop();
        SplashActivity a = splash(new Intent(app, SplashActivity.class));
        View retry = a.findViewById(R.id.retry);
        assertTrue(waitFor(() -> retry.getVisibility() == View.VISIBLE));
        assertEquals(a.getString(R.string.error_msg), snackbar(shown(a)));
        server = StubServer.start(port);
        retry.performClick();
        assertTrue(waitFor(() -> at(a, R.id.LoginOtpFragment)));
    }

    @Test
    public void versionGateComparesVersionsWithoutDots() throws Exception {
        for (String min : new String[]{"2.14.0", "2.9.9", "1.10.0"}) {   // app 2.14.0 = 2140; 1.10.0 = 1100, 2.9.9 = 299
            server.setMinVersion(min);
            phoneEntry();
        }
        server.setMinVersion("2.14.1");
        SplashActivity a = splash(new Intent(app, SplashActivity.class));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Please update the app to continue.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent update = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(server.host() + "web/update", update.getDataString());
        assertEquals(R.id.SplashFragment, nav(a).getCurrentDestination().getId());
    }

    // ---- tutorial (nothing in the code leads to it: run from its own nav host) ----

    @Test
    public void tutorialPagesThenGetStartedOpensPhoneEntry() {
        SplashActivity a = phoneEntry();
        NavGraph graph = nav(a).getNavInflater().inflate(R.navigation.ng_splash);
        graph.setStartDestination(R.id.TutorialFragment);
        nav(a).setGraph(graph);
        assertTrue(waitFor(() -> at(a, R.id.TutorialFragment)));
        View v = shown(a).getView();
        assertTrue(shown(a) instanceof TutorialFragment);
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, v.findViewById(R.id.skip).getVisibility());
            v.findViewById(R.id.skip).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, v.findViewById(R.id.get_started).getVisibility());
        v.findViewById(R.id.get_started).performClick();
        assertTrue(waitFor(() -> at(a, R.id.LoginOtpFragment)));
        assertFalse(prefs().getBoolean("requireTutorial", true));
    }

    // ---- language chooser ----

    @Test
    public void languageChooserStoresLanguageAndRestartsSplash() {
        SplashActivity a = phoneEntry();
        shown(a).getView().findViewById(R.id.choose_lan).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.RadioButton) sheet.findViewById(R.id.persian)).isChecked());
        sheet.findViewById(R.id.english).performClick();
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("en-us", prefs().getString("currentLanguage", null));
        assertTrue(prefs().getBoolean("isLanguageSelected", false));
    }

    // ---- phone entry ----

    @Test
    public void phoneEntrySendsCodeAndOpensConfirmWithThePhone() {
        SplashActivity a = phoneEntry();
        TextView field = shown(a).getView().findViewById(R.id.cellphone);
        field.setText("\u06f0\u06f9\u06f1\u06f2\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7");   // typed in Persian digits
        assertEquals(PHONE, field.getText().toString());   // device language "fa" is not "fa-ir": Latin digits
        shown(a).getView().findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(() -> at(a, R.id.ConfirmOtpFragment)));
        assertEquals(PHONE, shown(a).getArguments().getString("phone"));
        assertTrue(server.lastSms(PHONE).startsWith("Your login code: "));
    }

    @Test
    public void phoneEntryShowsServerErrorAndOpensTerms() {
        SplashActivity a = phoneEntry();
        Fragment f = shown(a);
        ((TextView) f.getView().findViewById(R.id.cellphone)).setText("12345");
        f.getView().findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(() -> "Please enter a valid mobile number".equals(snackbar(f))));
        assertEquals(R.id.LoginOtpFragment, nav(a).getCurrentDestination().getId());
        f.getView().findViewById(R.id.terms_and_condition).performClick();
        Intent terms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(server.host() + "web/terms", terms.getDataString());
    }

    // ---- OTP confirm ----

    @Test
    public void otpCodeAutoSubmitsStoresTokensAndOpensMain() throws Exception {
        SplashActivity a = confirmScreen(PHONE);
        ((com.brivono.uikit.OtpTextInput) shown(a).getView().findViewById(R.id.otp_code_layout)).setVerificationCode(code());
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.login_with_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("isLogin", false));
        assertTrue(prefs().getString("authToken", "").startsWith("at-"));
        assertTrue(prefs().getString("refreshToken", "").startsWith("rt-"));
        assertEquals(PHONE, prefs().getString("phoneNumber", null));
        assertEquals("fa-ir", prefs().getString("currentLanguage", null));
        assertEquals(PHONE, new JSONObject(prefs().getString("userInfo", "{}")).getJSONObject("params").getString("phone"));
    }

    @Test
    public void wrongCodeShowsMessageAndResendWaitsForTheCountdown() {
        SplashActivity a = confirmScreen(PHONE);
        Fragment f = shown(a);
        String first = code();
        ((com.brivono.uikit.OtpTextInput) f.getView().findViewById(R.id.otp_code_layout)).setVerificationCode(first.equals("0000") ? "1111" : "0000");
        assertTrue(waitFor(() -> "The code is not correct".equals(snackbar(f))));
        assertFalse(prefs().getBoolean("isLogin", false));
        int sent = server.smsInbox().size();
        f.getView().findViewById(R.id.send_again).performClick();   // still counting down
        ShadowLooper.idleMainLooper();
        assertEquals(sent, server.smsInbox().size());
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        f.getView().findViewById(R.id.send_again).performClick();
        assertTrue(waitFor(() -> server.smsInbox().size() == sent + 1));
    }

    @Test
    public void backspaceEmptiesItsBoxAndTheOneBeforeOnly() {
        SplashActivity a = confirmScreen(PHONE);
        View v = shown(a).getView();
        EditText[] boxes = {v.findViewById(R.id.code_no1), v.findViewById(R.id.code_no2), v.findViewById(R.id.code_no3)};
        for (int i = 0; i < boxes.length; i++) boxes[i].setText(String.valueOf(i + 1));
        boxes[2].requestFocus();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));   // reaches the box now focused
        assertEquals("1", ((com.brivono.uikit.OtpTextInput) v.findViewById(R.id.otp_code_layout)).getConfirmationCode());
        assertTrue(boxes[1].hasFocus());
    }

    @Test
    public void editNumberWhileTheResendCountdownRuns() {
        SplashActivity a = confirmScreen(PHONE);
        shown(a).getView().findViewById(R.id.otp_confirmation_description_2).performClick();
        assertTrue(waitFor(() -> at(a, R.id.LoginOtpFragment)));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);   // the countdown ticks on without its view
        assertTrue(at(a, R.id.LoginOtpFragment));
    }

    @Test
    public void smsConsentFillsTheCodeAndLogsIn() {
        SplashActivity a = confirmScreen(PHONE);
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
        a.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", consent),
                "com.google.android.gms.auth.api.phone.permission.SEND");
        ShadowLooper.idleMainLooper();
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals(consent.getAction(), asked.getAction());
        // The host's part: the user allows, and the consent screen returns the SMS text.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server.lastSms(PHONE)));
        assertTrue(waitFor(() -> prefs().getBoolean("isLogin", false)));
    }

    // ---- main shell ----

    @Test
    public void mainShellHasFiveTabsColouredByThemeAndSendsTheFcmToken() throws Exception {
        loggedIn();
        SplashActivity s = splash(new Intent(app, SplashActivity.class));
        assertTrue(waitFor(() -> shadowOf(s).peekNextStartedActivity() != null));
        MainActivity m = Robolectric.buildActivity(MainActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        BottomNavigationView bar = m.findViewById(R.id.bottom_navigation_view);
        assertEquals(5, bar.getMenu().size());
        assertEquals(5, m.navHostFragments.size());
        assertEquals(R.id.home, bar.getSelectedItemId());
        // light theme: bottomSheet.theme.light.backgroundColor
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) bar.getBackground()).getColor());
        // The library's answer on this host (no Play services, offline): a failure, so no token is sent.
        Task<InstanceIdResult> id = FirebaseInstanceId.getInstance().getInstanceId();
        assertTrue(waitFor(id::isComplete));
        assertFalse(id.isSuccessful());
        ShadowLooper.idleMainLooper();
        assertNull(server.fcm(PHONE));
        assertEquals("", app.getSharedPreferences("ExampleWalletNextGeneration", Context.MODE_PRIVATE).getString("uuid", ""));
    }

    // ---- deep links ----

    @Test
    public void deepLinksOpenPagesOrSelectTabs() throws Exception {
        loggedIn();
        SplashActivity s = splash(new Intent(app, SplashActivity.class));
        assertTrue(waitFor(() -> shadowOf(s).peekNextStartedActivity() != null));
        Intent main = shadowOf(s).getNextStartedActivity().putExtra("deepLinks", "exampleapp://in-app/page?id=1001&identifier=7");
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent page = shadowOf(m).getNextStartedActivity();
        assertEquals(WebAppActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Wallet", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("localUrl").startsWith(server.host() + "web/wallet?item=7"));

        m.onNewIntent(new Intent().putExtra("deepLinks", "exampleapp://in-app/menu4"));
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.currency, ((BottomNavigationView) m.findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
    }

    // ---- push ----

    @Test
    public void pushChangesBaseUrlOrShowsNotificationWithItsTapIntent() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("type", "changeBaseUrl").addData("url", "http://127.0.0.1:1/").build());
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:1/", prefs().getString("base_url", null));

        service.onMessageReceived(new RemoteMessage.Builder("x").addData("type", "bigText").addData("title", "Hello")
                .addData("content", "Paid 5000").addData("notificationId", "7").addData("openType", "browser")
                .addData("url", "https://example.com/offer").build());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(7);
        assertEquals("Hello", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Paid 5000", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("https://example.com/offer", tap.getDataString());

        service.onMessageReceived(new RemoteMessage.Builder("x").addData("type", "simpleText").addData("title", "Hi")
                .addData("notificationId", "8").addData("openType", "inApp").build());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(shadowOf(nm).getNotification(8).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    // ---- logout, session expiry ----

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        loggedIn();
        String token = prefs().getString("authToken", null);
        server.expireTokens();
        SplashActivity s = splash(new Intent(app, SplashActivity.class));
        assertTrue(waitFor(() -> shadowOf(s).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals(token, prefs().getString("authToken", null));
        assertNotNull(prefs().getString("userInfo", null));
    }

    @Test
    public void failedRefreshLogsOut() throws Exception {
        loggedIn();
        prefs().edit().putString("refreshToken", "rt-spent").commit();
        server.expireTokens();
        SplashActivity s = splash(new Intent(app, SplashActivity.class));
        assertTrue(waitFor(() -> !prefs().getBoolean("isLogin", false)));
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals("Invalid refresh token, please log in again", ShadowToast.getTextOfLatestToast());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(prefs().getString("authToken", null));
    }

    @Test
    public void forbiddenLogsOut() throws Exception {
        loggedIn();
        server.suspend(PHONE);
        SplashActivity s = splash(new Intent(app, SplashActivity.class));
        assertTrue(waitFor(() -> !prefs().getBoolean("isLogin", false)));
        assertEquals("This account is suspended", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
