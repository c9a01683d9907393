package com.brivono.android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivono.android.OldHost;
import com.brivono.android.R;
import com.brivono.android.data.model.registration.VerifyPhoneNumberRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.service.firebase.remoteconfig.RemoteSettingsService;
import com.brivono.android.ui.home.main.HomeActivity;
import com.brivono.android.ui.home.main.newversiondialog.NewVersionDialog;
import com.brivono.android.ui.intro.IntroActivity;
import com.brivono.android.ui.registration.entermobile.EnterMobileActivity;
import com.brivono.android.ui.registration.entername.EnterNameActivity;
import com.brivono.android.ui.registration.verifymobile.VerifyPhoneActivity;
import com.brivono.common.data.model.Token;
import com.brivono.common.data.model.forceupdate.ForceUpdateResponse;
import com.brivono.common.ui.forceupdate.ForceUpdateActivity;
import com.codemybrainsout.ratingdialog.RatingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okio.Okio;
import server.StubServer;

/** Start-up, forced update, intro, registration and the Home nags of the older version, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobsTest {
    private static final String PHONE = "09121234567";
    private final Application app = RuntimeEnvironment.getApplication();
    private OldHost host;
    private StubServer server;
    private PhonePayLocalStorage storage;

    @Before
    public void setUp() throws Exception {
        host = new OldHost();
        server = host.server;
        storage = host.storage;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** What the activity starts next (waiting for it). */
    private static Intent next(Activity from) {
        assertTrue("nothing started by " + from, OldHost.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return shadowOf(from).getNextStartedActivity();
    }

    private static Intent next(Activity from, Class<? extends Activity> type) {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The button inside a CompoundProgressButton. */
    private static View button(Activity a, int id) {
        return a.findViewById(id).findViewById(R.id.button);
    }

    private void signedIn(String step) {
        String code = host.registerPhone(PHONE);
        assertNull(OldHost.run(host.module.provideVerifyPhoneRepository(host.retrofit, storage),
                new VerifyPhoneNumberRequest(storage.loadDeviceId(), code), storage.loadUserInfo().getPhoneNumberId()).error);
        storage.saveRegistrationStep(step);
        storage.saveIntroPlayed(true);
        app.getSharedPreferences("PHONEPAY_PREF", Context.MODE_PRIVATE).edit().putBoolean("MIGRATION_V2_DONE", true).commit();
    }

    /** The text with the Persian digits the app's locale writes as ASCII ones. */
    private static String ascii(TextView view) {
        StringBuilder b = new StringBuilder();
        for (char c : view.getText().toString().toCharArray()) b.append(c >= '\u06f0' && c <= '\u06f9' ? (char) (c - '\u06f0' + '0') : c);
        return b.toString();
    }

    /** Routes the answer of the update check as the splash's own check does. */
    private static Intent route(SplashActivity splash, ForceUpdateResponse r, Class<? extends Activity> type) {
        splash.presenter.handlerForceUpdateResponse(r);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent splashTo(Class<? extends Activity> type) {
        return next(open(SplashActivity.class, null), type);
    }

    @Test
    public void freshInstallRegistersDeviceChecksUpdateAndOpensIntro() {
        SplashActivity splash = open(SplashActivity.class, null);
        assertEquals(RemoteSettingsService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        next(splash, IntroActivity.class);
        assertTrue(splash.isFinishing());
        assertNotNull(storage.loadDeviceId()); // no OneSignal id here: registered after the fallback delay
        assertFalse(storage.isOneSignalRegistered());
        assertEquals(1, storage.loadUserAppUsage());
        assertTrue(app.getSharedPreferences("PHONEPAY_PREF", Context.MODE_PRIVATE).getBoolean("MIGRATION_V2_DONE", false));
    }

    @Test
    public void legacyLoginIsMigratedOnceAndGoesHome() {
        SharedPreferences prefs = app.getSharedPreferences("PHONEPAY_PREF", Context.MODE_PRIVATE);
        prefs.edit().putString("REGISTER_DEVICE", "{\"deviceId\":\"d-7\"}").putString("VERIFY_PHONE_NUMBER",
                "{\"registrationStep\":\"COMPLETE\",\"token\":{\"accessToken\":\"a-1\",\"refreshToken\":\"r-1\"},\"title\":\"Sara\"}").commit();
        splashTo(HomeActivity.class);
        assertEquals("d-7", storage.loadDeviceId());
        assertEquals("a-1", storage.loadToken().getAccessToken());
        assertEquals("Sara", storage.loadUserInfo().getTitle());
        assertFalse(prefs.contains("VERIFY_PHONE_NUMBER"));
        prefs.edit().putString("REGISTER_DEVICE", "{\"deviceId\":\"d-8\"}").commit();
        open(SplashActivity.class, null);
        assertEquals("d-7", storage.loadDeviceId());
    }

    @Test
    public void routingRules() {
        SplashActivity splash = open(SplashActivity.class, null);
        splash.startHandler.removeCallbacks(splash.startRunnable); // its own check is not run
        ForceUpdateResponse r = new ForceUpdateResponse();
        r.setAppVersion("2.15.0");
        r.setHtmlMessage("<p>new</p>");
        r.setMustUpdate(true);
        storage.saveIntroPlayed(true);
        Token token = new Token();
        token.setAccessToken("a-1");
        storage.saveToken(token);
        route(splash, r, ForceUpdateActivity.class); // forced update comes first
        r.setMustUpdate(false);
        storage.saveRegistrationStep("TITLE");
        route(splash, r, EnterNameActivity.class);
        storage.saveRegistrationStep("COMPLETE");
        Intent home = route(splash, r, HomeActivity.class);
        assertEquals("2.15.0", home.getStringExtra("APP_VERSION"));
        assertEquals("<p>new</p>", home.getStringExtra("HTML_MESSAGE"));
        assertTrue(home.getParcelableExtra("FORCE_UPDATE_RESPONSE") instanceof ForceUpdateResponse);
        storage.saveToken(new Token());
        route(splash, r, EnterMobileActivity.class); // no token
        storage.saveIntroPlayed(false);
        route(splash, r, IntroActivity.class); // intro before everything but the forced update

        // the check fails: a registered user (IDENTIFIER or COMPLETE) still goes home, anyone else gets the retry link
        server.setUpdateCheckDown(true);
        storage.saveIntroPlayed(true);
        storage.saveToken(token);
        for (String step : new String[]{"IDENTIFIER", "COMPLETE"}) {
            storage.saveRegistrationStep(step);
            assertEquals("", splashTo(HomeActivity.class).getStringExtra("APP_VERSION"));
        }
        storage.saveRegistrationStep("TITLE");
        SplashActivity failed = open(SplashActivity.class, null);
        TextView retry = failed.findViewById(R.id.retryTextView);
        assertTrue(OldHost.waitFor(() -> retry.getVisibility() == View.VISIBLE));
        assertEquals("The update service is not available, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(failed).peekNextStartedActivity());
        server.setUpdateCheckDown(false);
        retry.performClick();
        next(failed, EnterNameActivity.class);
    }

    @Test
    public void forcedUpdateDownloadsAndInstallsOrOpensMarket() throws Exception {
        server.setMinVersion("2.15.0");
        server.setMarkets();
        Intent intent = splashTo(ForceUpdateActivity.class);
        ForceUpdateActivity update = open(ForceUpdateActivity.class, intent);
        assertEquals("You have version 2.14.0. Version 2.15.0 is available.",
                ((TextView) update.findViewById(R.id.versionInfoTextView)).getText().toString());
        update.findViewById(R.id.moreTextView).performClick();
        assertEquals(server.host() + "web/update", shadowOf(update).getNextStartedActivity().getDataString());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button(update, R.id.installButton).performClick();
        Intent install = next(update);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        Uri apk = install.getData();
        assertEquals("com.brivono.android.provider", apk.getAuthority());
        assertEquals("stand-in package PHONEPAY-Android-2.15.0.apk",
                Okio.buffer(Okio.source(new File(app.getFilesDir(), apk.getLastPathSegment()))).readUtf8());

        ForceUpdateResponse named = intent.getParcelableExtra("ARG_FORCE_UPDATE_RESPONSE");
        named.setMarkets(Arrays.asList("BAZAR"));
        update = open(ForceUpdateActivity.class, intent.putExtra("ARG_FORCE_UPDATE_RESPONSE", named));
        button(update, R.id.installButton).performClick();
        Intent market = shadowOf(update).getNextStartedActivity();
        assertEquals("bazaar://details?id=com.brivono.android", market.getDataString());
        assertEquals("com.farsitel.bazaar", market.getPackage());
    }

    @Test
    public void introLeadsToEnterMobile() {
        IntroActivity intro = open(IntroActivity.class, null);
        intro.findViewById(R.id.intro_start_button).performClick();
        next(intro, EnterMobileActivity.class);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void enterMobileRegistersPhoneAndOpensVerify() {
        splashTo(IntroActivity.class); // the device is registered
        EnterMobileActivity enter = open(EnterMobileActivity.class, null);
        ((EditText) enter.findViewById(R.id.mobileNumberEditText)).setText(PHONE);
        button(enter, R.id.registerNumberButton).performClick();
        Intent verify = next(enter, VerifyPhoneActivity.class);
        assertEquals("+989121234567", verify.getStringExtra("USER_MOBILE"));
        assertFalse(verify.getBooleanExtra("IS_EDIT_ACTIVITY", true));
        assertNotNull(server.lastSms(PHONE));
        assertNotNull(storage.loadUserInfo().getPhoneNumberId());
        assertEquals(120, storage.loadVerificationExpiration());
    }

    @Test
    public void enterMobileNumberRules() {
        splashTo(IntroActivity.class);
        EnterMobileActivity enter = open(EnterMobileActivity.class, null);
        EditText number = enter.findViewById(R.id.mobileNumberEditText);
        View register = button(enter, R.id.registerNumberButton);
        for (String tooShort : new String[]{"", "0912", "0912123456"}) {
            number.setText(tooShort);
            assertFalse(tooShort, register.isEnabled());
        }
        for (String wrong : new String[]{"08121234567", "00121234567", "91212345678"}) {
            number.setText(wrong);
            assertTrue(register.isEnabled()); // 11 digits enable the button; the "+98" form is checked on send
            ShadowToast.reset();
            register.performClick();
            assertEquals(wrong, "Please enter a valid mobile number.", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(server.smsInbox().isEmpty());
        assertNull(shadowOf(enter).peekNextStartedActivity());
    }

    @Test
    public void verifyPhoneCountsDownChecksTheCodeAndResends() {
        host.registerPhone(PHONE);
        ActivityController<VerifyPhoneActivity> screen = Robolectric.buildActivity(VerifyPhoneActivity.class, new Intent(app, VerifyPhoneActivity.class)
                .putExtra("USER_MOBILE", "+989121234567").putExtra("IS_EDIT_ACTIVITY", false)).setup();
        VerifyPhoneActivity verify = screen.get();
        assertEquals(Manifest.permission.RECEIVE_SMS, shadowOf(verify).getLastRequestedPermission().requestedPermissions[0]);
        TextView counter = verify.findViewById(R.id.counterTextView), error = verify.findViewById(R.id.error_text);
        assertTrue(((TextView) verify.findViewById(R.id.verify_number_title)).getText().toString().contains("09121234567"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ascii(counter), ascii(counter).matches("Resend in 1:5\\d"));
        EditText pin = verify.findViewById(R.id.pin_hidden_edittext);
        String code = server.lastSms(PHONE).substring(server.lastSms(PHONE).length() - 6);
        pin.setText(code.equals("000000") ? "111111" : "000000");
        assertTrue(OldHost.waitFor(() -> error.getVisibility() == View.VISIBLE));
        assertEquals("The code is not correct", error.getText().toString());

        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS); // the timer runs out: resend is offered
        assertEquals(View.VISIBLE, verify.findViewById(R.id.resendLayout).getVisibility());
        verify.findViewById(R.id.resendMessageLayout).performClick();
        assertTrue(OldHost.waitFor(() -> server.smsInbox().size() == 2 && ascii(counter).startsWith("Resend in 1:5")));
        assertEquals(View.GONE, verify.findViewById(R.id.resendLayout).getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS); // the user allows it: the dialog closes
        screen.pause().resume();
        OldHost.deliverSms(server.lastSms(PHONE)); // the code is read from the SMS and sent
        next(verify, EnterNameActivity.class);
        assertEquals("TITLE", storage.loadRegistrationStep());
        assertNotNull(storage.loadToken().getAccessToken());
        assertTrue(storage.loadIntroPlayed());
    }

    @Test
    public void enterNameRegistersTitleAndGoesHome() {
        signedIn("TITLE");
        EnterNameActivity enter = open(EnterNameActivity.class, null);
        EditText name = enter.findViewById(R.id.userNameEditText);
        View submit = button(enter, R.id.submitButton);
        submit.performClick();
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
        name.setText(new String(new char[50]).replace('\0', 'a'));
        submit.performClick();
        assertEquals("This name is not valid.", ShadowToast.getTextOfLatestToast());
        name.setText("   "); // the server refuses a blank name; the button is ready for the next try
        submit.performClick();
        assertTrue(OldHost.waitFor(() -> enter.getString(R.string.error_code_1000).equals(ShadowToast.getTextOfLatestToast())));
        name.setText("Sara");
        submit.performClick();
        Intent home = next(enter, HomeActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertEquals("COMPLETE", storage.loadRegistrationStep());
        assertTrue(enter.isFinishing());
    }

    @Test
    public void newVersionNagOnceAWeekOnlyForAnotherVersion() {
        signedIn("COMPLETE");
        storage.saveTimeShowNewVersionDialog(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));
        open(HomeActivity.class, splashTo(HomeActivity.class)); // same version: no nag
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the nag would show after 1 s
        assertFalse(ShadowDialog.getLatestDialog() instanceof NewVersionDialog);

        server.setLatestVersion("2.15.0");
        Intent home = splashTo(HomeActivity.class);
        open(HomeActivity.class, home);
        assertTrue(OldHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewVersionDialog));
        Dialog nag = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) nag.findViewById(R.id.dialog_new_version_txt_version)).getText().toString().contains("2.15.0"));
        assertTrue(storage.loadTimeShowNewVersionDialog() > System.currentTimeMillis() - 60000);

        nag.findViewById(R.id.confirmButton).findViewById(R.id.button).performClick(); // the first market the answer names
        assertEquals("https://play.google.com/store/apps/details?id=com.brivono.android", shadowOf(app).getNextStartedActivity().getDataString());
        ShadowDialog.reset();
        open(HomeActivity.class, home); // again within the week: no nag
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the nag would show after 1 s
        assertFalse(ShadowDialog.getLatestDialog() instanceof NewVersionDialog);
    }

    @Test
    public void ratingPromptSendsFeedback() {
        signedIn("COMPLETE");
        app.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE).edit().putInt("session_count", 5).commit();
        open(HomeActivity.class, new Intent(app, HomeActivity.class));
        assertTrue(OldHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RatingDialog));
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        rating.getRatingBarView().setRating(2); // under the threshold (4): the form opens
        ((EditText) rating.findViewById(R.id.dialog_rating_feedback)).setText("The QR scan is slow");
        rating.getFormSumbitTextView().performClick();
        assertTrue(OldHost.waitFor(() -> server.feedback().contains("The QR scan is slow")));
        assertTrue(OldHost.waitFor(() -> "Thank you, your feedback was sent.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void kpiEventsAndCrashReportingGoNowhere() {
        splashTo(IntroActivity.class);
        String events = ShadowLog.getLogsForTag("Answers").stream().map(l -> l.msg).collect(Collectors.joining(", "));
        assertTrue(events, events.contains("Open Splash{ACTION=2.14.0}"));
        assertTrue(events, events.contains("App Usage{ACTION=less than 5}"));
    }
}
