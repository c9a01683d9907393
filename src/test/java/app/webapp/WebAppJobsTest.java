package app.webapp;

import static com.brivono.android.OldHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.config.model.ConfigDto;
import app.main.LiveDataHolder;
import app.main.LocaleActivity;
import app.splash.repository.ConfigRepository;
import app.user.model.UserInfoData;
import app.user.repository.UserRepository;
import app.webapp.client.BottomSheetTextFragment;
import app.webapp.client.WebSheetFragment;

import com.brivono.android.AddressBook;
import com.brivono.android.OldHost;
import com.brivono.android.R;
import com.brivono.main.App;
import com.brivono.presentation.HomeFragment;
import com.brivono.presentation.QrCodeScannerActivity;
import com.brivono.splash.presentation.SplashActivity;
import com.brivono.webapp.presentation.WebAppActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import kotlin.jvm.internal.Reflection;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The web pages (tab, full screen, sheet), their JS bridge, URL handling, QR scanner and biometric. */
@RunWith(RobolectricTestRunner.class)
public class WebAppJobsTest {
    private static final String PHONE = "09121234567";
    private OldHost host;
    private final Application app = (Application) App.getInstance();
    private AppCompatActivity activity;
    private HomeFragment tab;
    private JsBridge bridge;
    private WebView web;

    private JsonObject call(String method, String path, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(host.server.host() + path);
        if (json != null) b.method(method, RequestBody.create(json, MediaType.get("application/json")));
        String token = app.getSharedPreferences("PhonePayNextGeneration", Context.MODE_PRIVATE).getString("authToken", "");
        if (!token.isEmpty()) b.header("Authorization", "Bearer " + token);
        return new Gson().fromJson(new OkHttpClient().newCall(b.build()).execute().body().string(), JsonObject.class);
    }

    private <T> T koin(Class<T> type) {
        return GlobalContext.get().getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** What the splash and login screens leave behind (config, tokens, user info), then the home tab in a plain host. */
    @Before
    public void setUp() throws Exception {
        host = new OldHost();
        koin(ConfigRepository.class).saveConfig(new Gson().fromJson(call("GET", "v1.0/services/android/config", null), ConfigDto.class));
        call("POST", "v1.0/accounts/login/methods/phone-otp", "{\"phone\":\"" + PHONE + "\"}");
        String sms = host.server.lastSms(PHONE);
        JsonObject t = call("PUT", "v1.0/accounts/login/methods/phone-otp",
                "{\"phone\":\"" + PHONE + "\",\"code\":\"" + sms.substring(sms.length() - 4) + "\"}").getAsJsonObject("data");
        app.getSharedPreferences("PhonePayNextGeneration", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true)
                .putString("authToken", t.get("accessToken").getAsString()).putString("refreshToken", t.get("refreshToken").getAsString())
                .putString("phoneNumber", PHONE).commit();
        koin(UserRepository.class).setUserData(new Gson().fromJson(call("GET", "v1.0/accounts/profile/users/me", null).get("data"), UserInfoData.class));
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY).add(1, "Sara", "0912 765 4321");
        ActivityController<LocaleActivity> c = Robolectric.buildActivity(LocaleActivity.class);
        c.get().setTheme(R.style.NextTheme);
        activity = c.setup().get();
        tab = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        web = (WebView) tab.findViewCached(R.id.web_view_container);
        bridge = (JsBridge) shadowOf(web).getJavascriptInterface(WebAppHostImpl.JS_NAME);
    }

    @After
    public void tearDown() {
        host.server.stop();
    }

    private String reply() {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void result(Intent request, Intent data) {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    private boolean replied(String expected) {
        return waitFor(() -> expected.equals(reply()));
    }

    @Test
    public void tabLoadsItsConfigPageWithThemeAndLang_reloadsAfterError_backGoesThroughHistory() throws Exception {
        String address = shadowOf(web).getLastLoadedUrl();
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute().code());
        assertEquals(host.server.host() + "web/home?item=&theme=light&lang=fa-ir", address);
        assertNotNull(bridge);
        ShadowWebView shadow = shadowOf(web);
        shadow.getWebViewClient().onReceivedError(web, request(tab.currentUrl), null);
        assertEquals(View.VISIBLE, tab.findViewCached(R.id.error_layout).getVisibility());
        App.getInstance().connectivity.setValue(true);
        assertEquals(1, shadow.getReloadInvocations());
        assertEquals(View.GONE, tab.findViewCached(R.id.error_layout).getVisibility());
        shadow.setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        // geolocation asks for the location permission first (rationale dialog); the page gets the answer
        assertEquals(Boolean.FALSE, geolocation(activity, web, false));
        assertEquals(Boolean.TRUE, geolocation(activity, web, true));
        // <input type=file>: the chooser's pick goes back to the page
        Uri[][] picked = new Uri[1][];
        shadow.getWebChromeClient().onShowFileChooser(web, uris -> picked[0] = uris, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        });
        result(shadowOf(activity).getNextStartedActivityForResult().intent, new Intent().setData(Uri.parse("file:///tmp/a.txt")));
        assertEquals(Uri.parse("file:///tmp/a.txt"), picked[0][0]);
    }

    @Test
    public void bridgeValues_tokenNumberVersionRefreshContactsLoading() throws Exception {
        String token = app.getSharedPreferences("PhonePayNextGeneration", Context.MODE_PRIVATE).getString("authToken", "");
        bridge.getToken("cbT");
        assertEquals("cbT(\"" + token + "\");void(0);", reply());
        bridge.getNumber("cbN");
        assertEquals("cbN(\"" + PHONE + "\");void(0);", reply());
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, bridge.getVersion());
        assertEquals("1.1.1", bridge.version());
        bridge.refreshToken("cbR");
        assertTrue(replied("cbR(\"true\");void(0);"));
        assertTrue(!token.equals(app.getSharedPreferences("PhonePayNextGeneration", Context.MODE_PRIVATE).getString("authToken", "")));
        bridge.showLoading();
        assertEquals(View.VISIBLE, tab.findViewCached(R.id.loading).getVisibility());
        bridge.hideLoading();
        assertEquals(View.GONE, tab.findViewCached(R.id.loading).getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        bridge.getContacts("cbC");
        assertEquals("cbC([{\"displayName\":\"Sara\",\"phoneNumber\":\"0912 765 4321\"}]);void(0);", reply());
        bridge.selectContact("cbP");
        Intent pick = started();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        result(pick, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")));
        assertEquals("cbP(\"\\\"09127654321\\\"\");void(0);", reply());
        // unused by this bridge: they reply nothing
        bridge.getLocation("cbL");
        bridge.getUserLocation();
        bridge.updateHead("{}");
        assertEquals("cbP(\"\\\"09127654321\\\"\");void(0);", reply());
    }

    @Test
    public void pickersAndCameraUploadToTheServerAndReplyIdAndUrl() throws Exception {
        File file = File.createTempFile("pick", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        String[] pickers = {"selectImage", "selectVideo", "selectFile", "capturePic", "captureVideo"};
        for (String action : new String[]{MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE}) {   // the camera app
            ResolveInfo camera = new ResolveInfo();
            camera.activityInfo = new android.content.pm.ActivityInfo();
            camera.activityInfo.packageName = "org.example.camera";
            camera.activityInfo.name = "Camera";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), camera);
        }
        for (String picker : pickers) {
            web.evaluateJavascript("-", null);
            if (picker.startsWith("capture")) JsBridge.class.getMethod(picker, String.class, String.class).invoke(bridge, "frontCamera", "cb_" + picker);
            else JsBridge.class.getMethod(picker, String.class).invoke(bridge, "cb_" + picker);
            Intent request = started();
            result(request, picker.startsWith("capture") ? null : new Intent().setData(Uri.fromFile(file)));
            assertTrue(picker, waitFor(() -> reply().matches("cb_" + picker + "\\(\\{\"id\":\\d+,\"url\":\".*files/\\d+\"\\}\\);void\\(0\\);")));
        }
        File doc = File.createTempFile("doc", ".pdf", activity.getExternalFilesDir(null)); // a provider's content Uri, no file path behind it
        Files.write(doc.toPath(), new byte[]{4, 5});
        bridge.selectFile("cb_doc");
        result(started(), new Intent().setData(android.support.v4.content.FileProvider.getUriForFile(app, app.getPackageName() + ".provider", doc)));
        assertTrue(waitFor(() -> reply().matches("cb_doc\\(\\{\"id\":\\d+,\"url\":\".*files/\\d+\"\\}\\);void\\(0\\);")));
        host.server.stop(); // the upload fails: the page's callback is told with null
        bridge.selectImage("cb_failed");
        result(started(), new Intent().setData(Uri.fromFile(file)));
        assertTrue(waitFor(() -> "cb_failed(null);void(0);".equals(reply())));
    }

    @Test
    public void navigationCalls() {
        bridge.goToMenu("menu2");
        ShadowLooper.idleMainLooper();
        assertEquals("examplewallet://in-app/menu2", LiveDataHolder.deepLink.getValue());
        bridge.backToHome();
        ShadowLooper.idleMainLooper();
        assertEquals("examplewallet://in-app/menu1", LiveDataHolder.deepLink.getValue());
        bridge.updateTheme("dark");
        assertEquals("dark", koin(UserRepository.class).getUserData().getSettings().getAppTheme());
        bridge.setupStatusBarUi("#123456", "true");
        assertEquals(0xFF123456, activity.getWindow().getStatusBarColor());
        bridge.openLocalLink("https://page/x", "{\"title\":\"X\",\"themeColor\":\"#000000\",\"textColor\":\"#FFFFFF\"}");
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WebAppActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("X", page.getStringExtra("title"));
        bridge.openLink("https://example.org/");
        assertEquals(Uri.parse("https://example.org/"), started().getData());
        bridge.installFromAppStore("org.example");
        assertEquals(Uri.parse("market://details?id=org.example"), started().getData());
        bridge.openLocalApp("org.none", "https://example.org/app");
        assertEquals(Uri.parse("https://example.org/app"), started().getData());
        bridge.resetApp();
        assertEquals(SplashActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(app.getSharedPreferences("PhonePayNextGeneration", Context.MODE_PRIVATE).getBoolean("isLogin", false));
        bridge.logout("cbOut");
        assertEquals(SplashActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(app.getSharedPreferences("PhonePayNextGeneration", Context.MODE_PRIVATE).getAll().isEmpty());

    }

    @Test
    public void systemIntents_bridgeAndUrls() throws Exception {
        bridge.showLocation("35.7,51.4");
        assertEquals("geo:35.7,51.4", started().getDataString());
        bridge.callTo("0912");
        assertEquals(Intent.ACTION_DIAL, started().getAction());
        bridge.smsTo("0912", "hi");
        assertEquals("hi", started().getStringExtra("sms_body"));
        bridge.mailTo("a@b.c", "body");
        assertEquals("message/rfc822", ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        bridge.setAlarm();
        assertEquals(android.provider.AlarmClock.ACTION_SET_ALARM, started().getAction());
        bridge.setCalendarEvent();
        assertEquals(Intent.ACTION_INSERT, started().getAction());
        WebViewClient client = shadowOf(web).getWebViewClient();
        for (String url : new String[]{"tel:0912", "sms:0912", "smsto:0912", "mailto:a@b.c", "geo:1,2", "intent:#Intent;end"}) {
            assertTrue(client.shouldOverrideUrlLoading(web, url));
            assertEquals(url, started().getDataString());
        }
        assertTrue(client.shouldOverrideUrlLoading(web, "share:hello"));
        assertEquals("share:hello", started().getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/*", shareImage(activity, web).getType());   // storage permission first
        assertTrue(!client.shouldOverrideUrlLoading(web, host.server.host() + "web/wallet"));
        assertEquals(host.server.host() + "web/wallet", shadowOf(web).getLastLoadedUrl());
        File media = File.createTempFile("shot", ".jpg", activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES));
        Files.write(media.toPath(), new byte[]{7});
        android.webkit.WebResourceResponse served = client.shouldInterceptRequest(web, request(media.getPath() + "https://androidimg/"));
        assertEquals(7, served.getData().read());
        File other = File.createTempFile("other", ".jpg"); // a file outside the app's media is not served
        Files.write(other.toPath(), new byte[]{7});
        assertNull(client.shouldInterceptRequest(web, request(other.getPath() + "https://androidimg/")));
        client.onReceivedHttpError(web, request(tab.currentUrl), null);
        assertEquals(View.VISIBLE, tab.findViewCached(R.id.error_layout).getVisibility());
        tab.findViewCached(R.id.retry).performClick();
        assertEquals(View.GONE, tab.findViewCached(R.id.error_layout).getVisibility());
    }

    /** The user presses the rationale dialog's button and answers the system's permission screen, which hands its result back. */
    private void answer(Activity host, boolean allow) {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();   // the dialog hands the click on through its handler
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (allow) shadowOf(app).grantPermissions(asked);
        int[] results = new int[asked.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The page asks for the location; what its callback is told (null: nothing). */
    private Boolean geolocation(Activity host, WebView view, boolean allow) {
        Boolean[] allowed = new Boolean[1];
        shadowOf(view).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://page", (o, a, retain) -> allowed[0] = a);
        answer(host, allow);
        return allowed[0];
    }

    /** The page's shareimage:// link to an image; once storage is allowed, the intent the share chooser offers. */
    private Intent shareImage(Activity host, WebView view) throws Exception {
        File png = File.createTempFile("share", ".png");
        Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "shareimage://" + Uri.fromFile(png) + "/?description=d"));
        answer(host, true);
        Intent[] started = new Intent[1];   // after the permission screen's request
        assertTrue(waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(started[0].getAction())));
        return started[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static android.webkit.WebResourceRequest request(String url) {
        return new android.webkit.WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    @Test
    public void fullScreenPageWithThemeTitleUrl_backToHomeResult() throws Exception {
        Intent intent = new Intent(app, WebAppActivity.class).putExtra("title", "Wallet")
                .putExtra("localUrl", host.server.host() + "web/wallet")
                .putExtra("theme", koin(ConfigRepository.class).getLocalStore().getApps().get(1));
        WebAppActivity page = Robolectric.buildActivity(WebAppActivity.class, intent).setup().get();
        WebView view = page.findViewById(R.id.web_view_container);
        assertEquals(host.server.host() + "web/wallet", shadowOf(view).getLastLoadedUrl());
        assertEquals("Wallet", page.getTitle().toString());
        assertEquals(0xFFEEEEEE, page.getWindow().getStatusBarColor());
        JsBridge pageBridge = (JsBridge) shadowOf(view).getJavascriptInterface(WebAppHostImpl.JS_NAME);
        pageBridge.getNumber("cb");
        assertEquals("cb(\"" + PHONE + "\");void(0);", shadowOf(view).getLastEvaluatedJavascript());
        assertEquals(Boolean.FALSE, geolocation(page, view, false));
        assertEquals(Boolean.TRUE, geolocation(page, view, true));
        assertEquals("image/*", shareImage(page, view).getType());
        pageBridge.changeLang("en-us");   // stored, then the page's activity is rebuilt
        assertTrue(waitFor(() -> "en-us".equals(app.getSharedPreferences("PhonePayNextGeneration", Context.MODE_PRIVATE).getString("currentLanguage", ""))));
        pageBridge.backToHome();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void textSheetAndHtmlSheetWithItsBridgeAndClose() throws Exception {
        bridge.openTextBottomSheet("Hello sheet");
        ShadowLooper.idleMainLooper();
        BottomSheetTextFragment text = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof BottomSheetTextFragment) text = (BottomSheetTextFragment) f;
        assertEquals("Hello sheet", ((android.widget.TextView) text.getView().findViewById(R.id.message)).getText().toString());
        bridge.openHtmlBottomSheet(host.server.host() + "web/group", "400", "cbSheet");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("html_sheet") != null);
        WebSheetFragment sheet = (WebSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("html_sheet");
        WebView sheetWeb = (WebView) sheet.findViewCached(R.id.web_view_container);
        assertEquals(host.server.host() + "web/group", shadowOf(sheetWeb).getLastLoadedUrl());
        JsBridge sheetBridge = (JsBridge) shadowOf(sheetWeb).getJavascriptInterface(WebAppHostImpl.JS_NAME);
        sheetBridge.getToken("cbS");
        assertTrue(shadowOf(sheetWeb).getLastEvaluatedJavascript().startsWith("cbS(\""));
        assertEquals(Boolean.FALSE, geolocation(activity, sheetWeb, false));
        assertEquals(Boolean.TRUE, geolocation(activity, sheetWeb, true));
        assertEquals("image/*", shareImage(activity, sheetWeb).getType());
        sheetBridge.closeHtmlBottomSheet();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("html_sheet") == null);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("html_sheet"));
        bridge.dismissBottomSheet();
        assertEquals("cbSheet();void(0);", reply());
    }

    @Test
    public void qrScannerAsksCameraThenReturnsTheScannedCode() {
        bridge.openQrScanner("cbQ");
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();   // the camera dialog (PermissionDialogFragment) asks first
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof app.permission.PermissionDialogFragment)
                ((androidx.appcompat.app.AlertDialog) ((app.permission.PermissionDialogFragment) f).getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tab.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        Intent scan = started();
        assertEquals(QrCodeScannerActivity.class.getName(), scan.getComponent().getClassName());
        QrCodeScannerActivity scanner = Robolectric.buildActivity(QrCodeScannerActivity.class, scan).setup().get();
        scanner.handleResult(new com.google.zxing.Result("PAY:42", null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
        result(scan, shadowOf(scanner).getResultIntent());
        assertEquals("cbQ(\"PAY:42\");void(0);", reply());
    }

    @Test
    public void biometricRepliesSuccessAndFailure_cancelOnlyToasts() {
        bridge.authWithFingerprint("cbF");
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.failCurrentSessionOnce();
        assertTrue(replied("cbF(\"Authentication failed!\");void(0);"));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(replied("cbF(\"Authentication succeeded!\");void(0);"));
        bridge.authWithFingerprint("cbF2");
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.cancelCurrentSession();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("cbF(\"Authentication succeeded!\");void(0);", reply());
    }
}
