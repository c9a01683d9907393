package com.brivono.android.ui.profile;

import static android.app.Activity.RESULT_OK;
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
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.brivono.android.OldHost;
import com.brivono.android.R;
import com.brivono.android.data.model.info.destination.PaymentResponse;
import com.brivono.android.data.model.securitypin.CreateSecurityPinRequest;
import com.brivono.android.data.model.securitypin.VerifySecurityPinRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.home.main.HomeActivity;
import com.brivono.android.ui.home.profile.ProfileFragment;
import com.brivono.android.ui.home.profile.editphone.EditPhoneActivity;
import com.brivono.android.ui.intro.IntroActivity;
import com.brivono.android.ui.password.change.ChangePasswordActivity;
import com.brivono.android.ui.password.create.CreatePasswordActivity;
import com.brivono.android.ui.password.enter.EnterPasswordActivity;
import com.brivono.android.ui.password.forgot.ForgotPasswordActivity;
import com.brivono.android.ui.password.remove.RemovePasswordActivity;
import com.brivono.android.ui.pay.PayActivity;
import com.brivono.android.ui.registration.verifymobile.VerifyPhoneActivity;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.model.Token;
import com.brivono.common.data.model.UserInfo;
import com.brivono.common.data.model.UserMerchantInfo;
import com.brivono.common.ui.camera2.Camera2Activity;
import com.brivono.common.ui.crop.CropImageActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The Profile tab's rows, edit phone, my QR and the security PIN screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private static final String PHONE = "09121234567", SHOP = "09000000001", WRONG_PIN = "The security PIN is not correct";
    private OldHost host;
    private PhonePayLocalStorage storage;
    private Application app;
    private HomeActivity home;
    private ProfileFragment profile;

    @Before
    public void setUp() throws Exception {
        host = new OldHost();
        storage = host.storage;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        host.server.stop();
    }

    // ---- the host's part and small helpers ----

    /** Home on its default tab, then the Profile tab chosen as a user does (the pager's page change loads the user). */
    private View openProfile() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.vpPager)).setCurrentItem(HomeActivity.PROFILE_POSITION);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof ProfileFragment) profile = (ProfileFragment) f;
        return profile.getView();
    }

    /** A click on a row; Butterknife's click debouncing lets the next click through once the main looper has run. */
    private void tap(int row) {
        profile.getView().findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity the caller just started, from its intent. */
    private static <T extends Activity> T launch(Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /** Hands a finished screen's result back to the activity that started it with this intent. */
    private static void back(Activity caller, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static void type(Activity screen, String digits) {
        ((EditText) screen.findViewById(R.id.pin_hidden_edittext)).setText(digits);
    }

    /** Clicks a CompoundProgressButton (its inner button). */
    private static void press(View parent, int id) {
        parent.findViewById(id).findViewById(R.id.button).performClick();
    }

    private static void press(Activity screen, int id) {
        press(screen.getWindow().getDecorView(), id);
    }

    private static String toast() {
        OldHost.waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    private ServiceError verifyPinOnServer(String pin) {
        VerifySecurityPinRequest request = new VerifySecurityPinRequest();
        request.setPassword(pin);
        return OldHost.run(host.module.provideVerifySecurityPinRepository(host.retrofit, storage), request).error;
    }

    private void createPinOnServer(String pin) {
        CreateSecurityPinRequest request = new CreateSecurityPinRequest();
        request.setPassword(pin);
        assertNull(OldHost.run(host.module.provideCreateSecurityPinRepository(host.retrofit, storage), request).error);
    }

    private UserInfo serverUser() {
        return OldHost.run(host.module.provideUserService(host.retrofit, storage), null).data;
    }

    private static String decodeQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static File png() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---- the Profile tab's rows ----

    @Test
    public void profileLoadsTheUserFromTheServerAndStoresIt() {
        host.signUp(SHOP, "Sample Coffee Shop");
        UserInfo stale = storage.loadUserInfo();
        stale.setTitle("Old name");
        stale.setUserMerchantInfo(null);
        storage.saveUserInfo(stale);
        View view = openProfile();
        TextView name = view.findViewById(R.id.userNameTextView);
        assertTrue(OldHost.waitFor(() -> "Sample Coffee Shop".equals(name.getText().toString())));
        assertEquals("Sample Coffee Shop", storage.loadUserInfo().getTitle());
        assertEquals(Long.valueOf(1234567), storage.loadUserInfo().getUserMerchantInfo().getQrcode());
        assertEquals(SHOP, ((TextView) view.findViewById(R.id.userPhoneTextView)).getText().toString());
    }

    @Test
    public void avatarFromGalleryIsCroppedUploadedAndSetThenRemoved() throws Exception {
        host.signUp(PHONE, "Sara");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openProfile();
        tap(R.id.userAvatarImageView);
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, options.findViewById(R.id.delete_last_photo).getVisibility());
        options.findViewById(R.id.choose_from_gallery).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(home).receiveResult(pick, RESULT_OK, new Intent().setData(Uri.fromFile(png())));

        CropImageActivity crop = launch(home, CropImageActivity.class);
        crop.findViewById(R.id.save).performClick();
        assertEquals(RESULT_OK, shadowOf(crop).getResultCode());
        back(home, crop);
        assertTrue(OldHost.waitFor(() -> storage.loadUserInfo().getAvatarUrl() != null));
        assertTrue(storage.loadUserInfo().getAvatarUrl().startsWith(host.server.host() + "files/"));
        assertEquals(storage.loadUserInfo().getAvatarUrl(), serverUser().getAvatarUrl());

        tap(R.id.userAvatarImageView);
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, again.findViewById(R.id.delete_last_photo).getVisibility());
        again.findViewById(R.id.delete_last_photo).performClick();
        assertTrue(OldHost.waitFor(() -> storage.loadUserInfo().getAvatarUrl() == null));
        assertNull(serverUser().getAvatarUrl());
    }

    /** The camera is a device: Robolectric's camera shadow takes the photo (an empty JPEG), so the crop gets its file. */
    @Test
    public void avatarFromCameraGoesToTheCropScreen() {
        host.signUp(PHONE, "Sara");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        openProfile();
        tap(R.id.userAvatarImageView);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_from_camera).performClick();
        Camera2Activity camera = launch(home, Camera2Activity.class);
        camera.findViewById(R.id.takePictureButton).performClick(); // retried every 500 ms until the camera runs
        assertTrue(OldHost.waitFor(camera::isFinishing));
        String path = shadowOf(camera).getResultIntent().getStringExtra(Camera2Activity.CAMERA_IMAGE_PATH);
        assertTrue(new File(path).exists());
        back(home, camera);
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(path)), crop.getData());
    }

    @Test
    public void titleDialogSavesTheNewTitle() {
        host.signUp(PHONE, "Sara");
        View view = openProfile();
        tap(R.id.editNameBtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Sara Jones");
        press(dialog.getWindow().getDecorView(), R.id.confirm_button);
        assertTrue(OldHost.waitFor(() -> "Sara Jones".equals(storage.loadUserInfo().getTitle())));
        assertFalse(dialog.isShowing());
        assertEquals("Sara Jones", ((TextView) view.findViewById(R.id.userNameTextView)).getText().toString());
        assertEquals(app.getString(R.string.msg_user_title_updated), toast());
        assertEquals("Sara Jones", serverUser().getTitle());
    }

    @Test
    public void idDialogSavesTheIdAndATakenIdIsRefused() {
        host.signUp(SHOP, "Sample Coffee Shop");
        host.signUp(PHONE, "Sara");
        View view = openProfile();
        tap(R.id.editUserIdLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("sara_j");
        press(dialog.getWindow().getDecorView(), R.id.confirm_button);
        assertTrue(OldHost.waitFor(() -> "sara_j".equals(storage.loadUserInfo().getIdentifier())));
        assertEquals("sara_j", ((TextView) view.findViewById(R.id.userIdTextView)).getText().toString());
        assertEquals("sara_j", serverUser().getIdentifier());
        assertEquals(app.getString(R.string.msg_user_id_updated), toast());

        // the same id for a second user: the server refuses it, the dialog stays open and nothing is stored
        storage.clear();
        host.signUp(SHOP, "Sample Coffee Shop");
        openProfile();
        tap(R.id.editUserIdLayout);
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.editText)).setText("SARA_J");
        press(second.getWindow().getDecorView(), R.id.confirm_button);
        assertTrue(OldHost.waitFor(() -> "This ID is taken".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(second.isShowing());
        assertNull(storage.loadUserInfo().getIdentifier());
    }

    @Test
    public void supportDialsTheCallCenterAboutPrivacyOpenTheirPagesAndInviteItsTab() {
        host.signUp(PHONE, "Sara");
        openProfile();
        tap(R.id.supportLayout);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + storage.loadRemoteSettings().getCallCenterNumber(), dial.getDataString());
        tap(R.id.aboutUsLayout);
        assertEquals("https://app.example/aboutus", shadowOf(home).getNextStartedActivity().getDataString());
        tap(R.id.privacyPolicyLayout);
        assertEquals("https://app.example/privacy", shadowOf(home).getNextStartedActivity().getDataString());
        tap(R.id.inviteLayout);
        assertTrue(OldHost.waitFor(() -> home.getCurrentTab() == HomeActivity.INVITE_POSITION));
    }

    @Test
    public void feedbackDialogSendsTheMessage() {
        host.signUp(PHONE, "Sara");
        openProfile();
        tap(R.id.feedbackLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Great app");
        press(dialog.getWindow().getDecorView(), R.id.confirmButton);
        assertTrue(OldHost.waitFor(() -> !dialog.isShowing()));
        assertEquals(app.getString(R.string.msg_feedback_sent), toast());
    }

    /**
     * The fingerprint hardware is Robolectric's shadow. Turning the switch on asks for the PIN (checked by the server);
     * storing it needs the AndroidKeyStore, which Robolectric has no provider for, so the app's own error path runs.
     */
    @Test
    public void fingerprintSwitchAsksForThePinThenNeedsTheKeystore() {
        host.signUp(PHONE, "Sara");
        createPinOnServer("1234");
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        View view = openProfile();
        assertEquals(View.VISIBLE, view.findViewById(R.id.fingerPrintLayout).getVisibility());
        ((Switch) view.findViewById(R.id.fingerprintSwitch)).setChecked(true);
        EnterPasswordActivity enter = launch(home, EnterPasswordActivity.class);
        type(enter, "1234");
        press(enter, R.id.enterPasswordButton);
        assertTrue(OldHost.waitFor(enter::isFinishing));
        assertEquals("1234", shadowOf(enter).getResultIntent().getStringExtra(EnterPasswordActivity.KEY_PIN));
        back(home, enter);
        assertEquals(app.getString(R.string.error_storing_pin), toast());
        assertFalse(storage.isFingerPrintMode());
    }

    @Test
    public void logoutSignsOutClearsEverythingAndStartsTheIntro() {
        host.signUp(PHONE, "Sara");
        Token signedIn = storage.loadToken();
        openProfile();
        tap(R.id.logoutLayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_action).performClick();
        assertTrue(OldHost.waitFor(home::isFinishing));
        Intent intro = shadowOf(home).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue((intro.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(storage.loadToken().getAccessToken());
        assertNull(storage.loadUserInfo().getUserId());
        storage.saveToken(signedIn); // the server signed the tokens out: neither the access nor the refresh token works
        assertEquals(2102, OldHost.run(host.module.provideUserService(host.retrofit, storage), null).error.getCode());
    }

    @Test
    public void versionLabelsHiddenTapsCopyThePushIds() {
        host.signUp(PHONE, "Sara");
        openProfile();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        for (int i = 0; i < 20; i++) tap(R.id.versionTextView);
        assertFalse(clipboard.hasPrimaryClip());
        tap(R.id.versionTextView);
        assertTrue(clipboard.hasPrimaryClip());
        assertEquals("id", clipboard.getPrimaryClip().getDescription().getLabel().toString());
    }

    // ---- edit phone ----

    @Test
    public void editPhoneVerifiesTheNewNumberAndProfileStoresIt() {
        host.signUp(PHONE, "Sara");
        View view = openProfile();
        tap(R.id.editPhoneNumberLayout);
        EditPhoneActivity edit = launch(home, EditPhoneActivity.class);
        EditText number = edit.findViewById(R.id.mobileNumberEditText);
        assertEquals(PHONE, number.getText().toString());
        number.setText("09351234567");
        press(edit, R.id.registerNumberButton);
        assertTrue(OldHost.waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null));
        VerifyPhoneActivity verify = launch(edit, VerifyPhoneActivity.class);
        assertTrue(verify.getIntent().getBooleanExtra(VerifyPhoneActivity.IS_EDIT_ACTIVITY, false));
        String sms = host.server.lastSms("09351234567");
        type(verify, sms.substring(sms.length() - 6));
        assertTrue(OldHost.waitFor(verify::isFinishing));
        back(edit, verify);
        assertEquals("+989351234567", shadowOf(edit).getResultIntent().getStringExtra(EditPhoneActivity.KEY_USER_NEW_NUMBER));
        back(home, edit);
        assertEquals("+989351234567", storage.loadUserInfo().getPhoneNumber());
        assertEquals("09351234567", ((TextView) view.findViewById(R.id.userPhoneTextView)).getText().toString());
        assertEquals("+989351234567", serverUser().getPhoneNumber());
    }

    // ---- my QR and my payment order ----

    @Test
    public void myQrShowsTheMerchantCodeAndAPendingOrderOpensPay() throws Exception {
        host.signUp(SHOP, "Sample Coffee Shop");
        openProfile();
        assertTrue(OldHost.waitFor(() -> storage.loadUserInfo().getUserMerchantInfo() != null));
        tap(R.id.myQrCodeLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1234567", decodeQr(dialog.findViewById(R.id.qrcode)));
        host.server.orderPayment(SHOP, 25000);
        assertTrue(OldHost.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        PaymentResponse order = pay.getParcelableExtra("USER_PAYMENT_ORDER_INFO");
        assertEquals(25000L, order.getPaymentInfo().getPaymentInfoPriceRange()[0].getAmount());
        assertFalse(dialog.isShowing());
    }

    /** Without merchant info, or merchant info without a code, the dialog encodes "phonepay". */
    @Test
    public void myQrWithoutACodeRule() throws Exception {
        host.signUp(PHONE, "Sara");
        UserInfo stale = storage.loadUserInfo();
        stale.setTitle("Old name");
        storage.saveUserInfo(stale);
        TextView name = openProfile().findViewById(R.id.userNameTextView);
        assertTrue(OldHost.waitFor(() -> "Sara".equals(name.getText().toString())));
        tap(R.id.myQrCodeLayout);
        assertEquals("phonepay", decodeQr(ShadowDialog.getLatestDialog().findViewById(R.id.qrcode)));
        UserInfo info = storage.loadUserInfo();
        info.setUserMerchantInfo(new UserMerchantInfo());
        storage.saveUserInfo(info);
        tap(R.id.myQrCodeLayout);
        assertEquals("phonepay", decodeQr(ShadowDialog.getLatestDialog().findViewById(R.id.qrcode)));
    }

    // ---- security PIN screens ----

    @Test
    public void createPinFromProfile() {
        host.signUp(PHONE, "Sara");
        View view = openProfile();
        tap(R.id.createSecurityCodeLayout);
        CreatePasswordActivity create = launch(home, CreatePasswordActivity.class);
        type(create, "1234");
        press(create, R.id.registerPasswordButton);
        type(create, "1234");
        press(create, R.id.registerPasswordButton);
        assertTrue(OldHost.waitFor(create::isFinishing));
        assertTrue(storage.loadUserInfo().isPasswordExist());
        back(home, create);
        assertEquals(View.VISIBLE, view.findViewById(R.id.removeSecurityCodeLayout).getVisibility());
        assertNull(verifyPinOnServer("1234"));
    }

    @Test
    public void changePinFromProfile() {
        host.signUp(PHONE, "Sara");
        createPinOnServer("1234");
        openProfile();
        tap(R.id.createSecurityCodeLayout);
        ChangePasswordActivity change = launch(home, ChangePasswordActivity.class);
        for (String pin : new String[]{"1234", "5678", "5678"}) {
            type(change, pin);
            press(change, R.id.registerPasswordButton);
        }
        assertTrue(OldHost.waitFor(change::isFinishing));
        assertEquals("5678", shadowOf(change).getResultIntent().getStringExtra("KEY_PIN"));
        back(home, change);
        assertNull(verifyPinOnServer("5678"));
        assertEquals(2203, verifyPinOnServer("1234").getCode());
    }

    @Test
    public void removePinFromProfile() {
        host.signUp(PHONE, "Sara");
        createPinOnServer("1234");
        View view = openProfile();
        tap(R.id.removeSecurityCodeLayout);
        RemovePasswordActivity remove = launch(home, RemovePasswordActivity.class);
        type(remove, "1234");
        press(remove, R.id.removePasswordButton);
        assertTrue(OldHost.waitFor(remove::isFinishing));
        back(home, remove);
        assertFalse(storage.loadUserInfo().isPasswordExist());
        assertEquals(View.GONE, view.findViewById(R.id.removeSecurityCodeLayout).getVisibility());
        assertEquals(2202, verifyPinOnServer("1234").getCode());
    }

    @Test
    public void forgotPinFillsTheCodeFromTheSmsAndResets() {
        host.signUp(PHONE, "Sara");
        createPinOnServer("1234");
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
        openProfile();
        tap(R.id.forgetPasswordLayout);
        ForgotPasswordActivity forgot = launch(home, ForgotPasswordActivity.class);
        forgot.findViewById(R.id.forgotPasswordLayout).performClick();
        assertTrue(OldHost.waitFor(() -> forgot.findViewById(R.id.nextStepsLayout).getVisibility() == View.VISIBLE));
        String sms = host.server.lastSms(PHONE);
        OldHost.deliverSms(sms);
        String code = sms.substring(sms.lastIndexOf(':') + 1).trim();
        assertEquals(code, ((EditText) forgot.findViewById(R.id.pin_hidden_edittext)).getText().toString());
        press(forgot, R.id.continueButton);
        for (int i = 0; i < 2; i++) {
            type(forgot, "4321");
            press(forgot, R.id.continueButton);
        }
        assertTrue(OldHost.waitFor(forgot::isFinishing));
        assertEquals("4321", shadowOf(forgot).getResultIntent().getStringExtra("KEY_PIN"));
        back(home, forgot);
        assertNull(verifyPinOnServer("4321"));
    }

    /** The reset SMS counts only when it holds both the app's name and "reset code"; the code is what follows the last ':'. */
    @Test
    public void resetCodeSmsParsingRule() {
        host.signUp(PHONE, "Sara");
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        EditText pin = forgot.findViewById(R.id.pin_hidden_edittext);
        OldHost.deliverSms("PhonePay verification code: 123456");
        OldHost.deliverSms("Your reset code: 9876");
        OldHost.deliverSms("PhonePay password reset code: 98765");
        assertEquals("", pin.getText().toString());
        OldHost.deliverSms("PhonePay password reset code: 9876 ");
        assertEquals("9876", pin.getText().toString());
    }

    /** The PIN rules: 4 digits, a repeat that must match (create, change), and a wrong PIN refused by the server. */
    @Test
    public void pinRules() {
        host.signUp(PHONE, "Sara");
        CreatePasswordActivity create = Robolectric.buildActivity(CreatePasswordActivity.class).setup().get();
        type(create, "123");
        assertFalse(create.findViewById(R.id.registerPasswordButton).isEnabled());
        type(create, "1234");
        press(create, R.id.registerPasswordButton);
        type(create, "4321");
        press(create, R.id.registerPasswordButton);
        assertEquals(app.getString(R.string.error_pin_and_repeat_are_not_match), toast());
        assertFalse(create.isFinishing());
        assertFalse(storage.loadUserInfo().isPasswordExist());
        createPinOnServer("1234");

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        for (String p : new String[]{"1234", "5678", "8765"}) {
            type(change, p);
            press(change, R.id.registerPasswordButton);
        }
        assertEquals(app.getString(R.string.error_pin_and_repeat_are_not_match), toast());
        for (String p : new String[]{"0000", "5678", "5678"}) {
            type(change, p);
            press(change, R.id.registerPasswordButton);
        }
        assertTrue(OldHost.waitFor(() -> ShadowToast.showedToast(WRONG_PIN)));
        assertFalse(change.isFinishing());

        EnterPasswordActivity enter = Robolectric.buildActivity(EnterPasswordActivity.class).setup().get();
        ShadowToast.reset();
        type(enter, "0000");
        press(enter, R.id.enterPasswordButton);
        assertTrue(OldHost.waitFor(() -> ShadowToast.showedToast(WRONG_PIN)));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.error_invalid_security_pin)));
        assertFalse(enter.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.findViewById(R.id.forgotPasswordLayout).performClick();
        assertTrue(OldHost.waitFor(() -> forgot.findViewById(R.id.nextStepsLayout).getVisibility() == View.VISIBLE));
        String sms = host.server.lastSms(PHONE);
        ShadowToast.reset();
        for (String p : new String[]{sms.endsWith("1111") ? "2222" : "1111", "5678", "5678"}) {
            type(forgot, p);
            press(forgot, R.id.continueButton);
        }
        assertTrue(OldHost.waitFor(() -> ShadowToast.showedToast("The reset code is not correct")));
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.getCodeLayout).getVisibility());
        assertFalse(forgot.isFinishing());

        RemovePasswordActivity remove = Robolectric.buildActivity(RemovePasswordActivity.class).setup().get();
        ShadowToast.reset();
        type(remove, "0000");
        press(remove, R.id.removePasswordButton);
        assertTrue(OldHost.waitFor(() -> ShadowToast.showedToast(WRONG_PIN)));
        assertFalse(remove.isFinishing());
        assertTrue(storage.loadUserInfo().isPasswordExist());
        assertNull(verifyPinOnServer("1234"));
    }
}
