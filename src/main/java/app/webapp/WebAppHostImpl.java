package app.webapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.core.locale.LanguageManager;
import app.core.permission.ActivityRequestCode;
import app.core.permission.PermissionHelper;
import app.core.permission.PermissionType;
import app.core.util.ActivityBiometric;
import app.core.util.AppUtilKt;
import app.core.util.BaseFragmentBiometric;
import app.core.util.ChangeLangAction;
import app.core.util.FragmentBiometric;
import app.main.LiveDataHolder;
import app.page.PageColor;
import app.user.repository.UserRepository;
import app.webapp.client.BaseWebViewViewModel;
import app.webapp.client.BottomSheetTextFragment;
import app.webapp.client.WebSheetFragment;

import com.brivono.android.R;
import com.brivono.presentation.QrCodeScannerActivity;
import com.brivono.webapp.presentation.BaseWebAppFragment;
import com.brivono.webapp.presentation.WebAppActivity;
import com.google.gson.Gson;

import java.io.File;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The native side of a web page, shared by its three hosts (tab fragment, WebAppActivity, HTML sheet):
 * registers the page's {@link JsBridge} on the WebView and carries out its calls; results of the
 * pickers, camera and scanner come back through the host's onActivityResult.
 */
public final class WebAppHostImpl implements WebAppHost {
    /** The name the pages call the app by (the older service tab registers its bridge under it too). */
    public static final String JS_NAME = "callNativeApp";
    private static final String SHEET_TAG = "html_sheet";
    public final AppCompatActivity activity;
    /** The fragment that starts pickers and permission requests, or null for WebAppActivity. */
    public final Fragment fragment;
    public final View root;
    public final WebView webView;
    public final JsBridge bridge;
    public final BaseWebViewViewModel viewModel;
    /** The file the camera app writes to. */
    public String mediaPath = "";
    /** The call waiting for a permission. */
    public Runnable pending;

    public WebAppHostImpl(AppCompatActivity activity, Fragment fragment, View root, JsBridge bridge, BaseWebViewViewModel viewModel) {
        this.activity = activity;
        this.fragment = fragment;
        this.root = root;
        this.webView = root.findViewById(R.id.web_view_container);
        this.bridge = bridge;
        this.viewModel = viewModel;
        bridge.setWebAppInterface(this);
        webView.addJavascriptInterface(bridge, JS_NAME);
        if (!(fragment instanceof BaseWebAppFragment)) {   // the tab has its own FragmentJsonObserver
            viewModel.getUploadResult().observe(fragment != null ? fragment.getViewLifecycleOwner() : activity,
                    r -> bridge.respondWithRaw(new Gson().toJson(r.getData()), viewModel.getJsCallbackData().getValue()));
        }
    }

    private <T> T koin(Class<T> type) {
        return AppUtilKt.getKoin(activity).getRootScope().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private void startForResult(Intent intent, ActivityRequestCode code) {
        if (fragment != null) fragment.startActivityForResult(intent, code.getRequestCode());
        else activity.startActivityForResult(intent, code.getRequestCode());
    }

    private void withPermission(PermissionType type, String permission, Runnable action) {
        PermissionHelper helper = PermissionHelper.INSTANCE;
        if (helper.hasPermission(activity, permission)) {
            action.run();
            return;
        }
        pending = action;
        String reason = activity.getString(R.string.permission_reason_camera);
        if (type == PermissionType.CAMERA) {
            if (fragment != null) helper.requestCameraPermissionFragment(fragment, type.getId(), reason);
            else helper.requestCameraPermission(activity, type.getId(), reason);
        } else if (fragment != null) helper.requestContactsPermissionFragment(fragment, type.getId());
        else helper.requestContactsPermission(activity, type.getId());
    }

    /** From the host's onRequestPermissionsResult: runs the waiting call once everything is granted. */
    public void onPermissionsResult(int[] grantResults) {
        if (grantResults.length == 0) return;
        for (int result : grantResults) if (result != 0) return;
        Runnable action = pending;
        pending = null;
        if (action != null) action.run();
    }

    /** From the host's onActivityResult; true when the host's file chooser callback was answered. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, ValueCallback<Uri[]> chooser) {
        if (requestCode == ActivityRequestCode.OpenFileChooser.getRequestCode() && chooser != null) {
            chooser.onReceiveValue(resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                    ? new Uri[]{data.getData()} : null);
            return true;
        }
        if (resultCode != Activity.RESULT_OK) return false;
        Uri uri = data != null ? data.getData() : null;
        if (requestCode == ActivityRequestCode.QrCode.getRequestCode()) {
            bridge.respondWithString(data.getStringExtra("qrCode"), bridge.qrCallback);
        } else if (requestCode == ActivityRequestCode.SelectContact.getRequestCode() && uri != null) {
            AppUtilKt.handleSelectPhone(activity, uri, phone -> {
                bridge.respondWithString(phone, bridge.contactCallback);
                return kotlin.Unit.INSTANCE;
            });
        } else if (requestCode == ActivityRequestCode.SelectFile.getRequestCode() && uri != null) {
            viewModel.uploadImage(AppUtilKt.getMultiPart(activity, uri), bridge.fileCallback);
        } else if (requestCode == ActivityRequestCode.SelectImage.getRequestCode() && uri != null) {
            viewModel.uploadImage(AppUtilKt.getMultiPart(activity, uri), bridge.imageCallback);
        } else if (requestCode == ActivityRequestCode.SelectVideo.getRequestCode() && uri != null) {
            viewModel.uploadImage(AppUtilKt.getMultiPart(activity, uri), bridge.videoCallback);
        } else if (requestCode == ActivityRequestCode.CaptureImageBack.getRequestCode()
                || requestCode == ActivityRequestCode.CaptureImageFront.getRequestCode()) {
            viewModel.uploadImage(AppUtilKt.getMultiPart(activity, Uri.fromFile(new File(mediaPath))), bridge.capturePicCallback);
        } else if (requestCode == ActivityRequestCode.CaptureVideoBack.getRequestCode()
                || requestCode == ActivityRequestCode.CaptureVideoFront.getRequestCode()) {
            viewModel.uploadImage(AppUtilKt.getMultiPart(activity, Uri.fromFile(new File(mediaPath))), bridge.captureVideoCallback);
        }
        return false;
    }

    @Override
    public void evaluateJavascript(String script) {
        activity.runOnUiThread(() -> webView.evaluateJavascript(script, null));
    }

    @Override
    public void showLoading() {
        activity.runOnUiThread(() -> root.findViewById(R.id.loading).setVisibility(View.VISIBLE));
    }

    @Override
    public void hideLoading() {
        activity.runOnUiThread(() -> root.findViewById(R.id.loading).setVisibility(View.GONE));
    }

    @Override
    public void goHome() {
        if (activity instanceof WebAppActivity) {   // MainActivity opens its home tab on this result
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            LiveDataHolder.deepLink.postValue("examplewallet://in-app/menu1");
        }
    }

    @Override
    public void openMenu(String menuIdentifier) {
        LiveDataHolder.deepLink.postValue("examplewallet://in-app/" + menuIdentifier);
    }

    @Override
    public void addCalendarEvent() {
        activity.startActivity(new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI));
    }

    @Override
    public void createAlarm() {
        activity.startActivity(new Intent(AlarmClock.ACTION_SET_ALARM));
    }

    @Override
    public void sendMail(String mail, String body) {
        AppUtilKt.mailTo(activity, mail, body);
    }

    @Override
    public void sendSms(String phone, String body) {
        AppUtilKt.smsTo(activity, phone, body);
    }

    @Override
    public void callNumber(String number) {
        AppUtilKt.dial(activity, number);
    }

    @Override
    public void showLocation(String coordinate) {
        AppUtilKt.showLocation(activity, coordinate);
    }

    @Override
    public void setTheme(String color) {   // the page's theme name ("dark" or another) becomes the user's appTheme
        koin(UserRepository.class).saveAuthToken(color);
    }

    @Override
    public void setStatusBarStyle(String statusBarColor, boolean lightFont) {
        activity.runOnUiThread(() -> AppUtilKt.setupStatusBarUi(activity.getWindow(), root, statusBarColor, lightFont));
    }

    @Override
    public void changeLanguage(String lang) {
        LanguageManager languageManager = koin(LanguageManager.class);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new ChangeLangAction(activity, languageManager, lang, activity, null));
    }

    @Override
    public void pickContacts() {
        withPermission(PermissionType.CONTACT, Manifest.permission.READ_CONTACTS,
                () -> bridge.respondWithRaw(new Gson().toJson(AppUtilKt.getContactLists(activity)), bridge.contactsCallback));
    }

    @Override
    public void pickContact() {
        startForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), ActivityRequestCode.SelectContact);
    }

    @Override
    public void openQrScanner() {
        withPermission(PermissionType.CAMERA, Manifest.permission.CAMERA,
                () -> startForResult(new Intent(activity, QrCodeScannerActivity.class), ActivityRequestCode.QrCode));
    }

    @Override
    public void authenticateFingerprint() {
        activity.runOnUiThread(() -> {
            if (fragment instanceof BaseWebAppFragment) {
                BaseFragmentBiometric b = new BaseFragmentBiometric(activity, (BaseWebAppFragment) fragment) {
                    @Override
                    public void showMessage(String str) {
                        bridge.respondWithString(str, bridge.fingerprintCallback);
                    }
                };
                b.biometricPrompt.authenticate(b.promptInfo);
            } else if (fragment != null) {
                FragmentBiometric b = new FragmentBiometric(activity, fragment) {
                    @Override
                    public void showMessage(String str) {
                        bridge.respondWithString(str, bridge.fingerprintCallback);
                    }
                };
                b.biometricPrompt.authenticate(b.promptInfo);
            } else {
                ActivityBiometric b = new ActivityBiometric(activity, (WebAppActivity) activity) {
                    @Override
                    public void showMessage(String str) {
                        bridge.respondWithString(str, bridge.fingerprintCallback);
                    }
                };
                b.biometricPrompt.authenticate(b.promptInfo);
            }
        });
    }

    @Override
    public void refreshToken() {
        viewModel.getRefreshToken();
    }

    @Override
    public void selectImage() {
        if (fragment != null) AppUtilKt.selectImageFromGallery(fragment);
        else AppUtilKt.selectImageFromGallery(activity);
    }

    @Override
    public void selectVideo() {
        if (fragment != null) AppUtilKt.selectVideoFromGallery(fragment);
        else AppUtilKt.selectVideoFromGallery(activity);
    }

    @Override
    public void selectFile() {
        startForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE),
                ActivityRequestCode.SelectFile);
    }

    @Override
    public void capturePicture(String size) {
        mediaPath = fragment != null ? AppUtilKt.openCameraForImage(activity, size, fragment)
                : AppUtilKt.openCameraForImage(activity, size, activity);
    }

    @Override
    public void captureVideo(String size) {
        mediaPath = fragment != null ? AppUtilKt.openCameraForVideo(activity, size, fragment)
                : AppUtilKt.openCameraForVideo(activity, size, activity);
    }

    @Override
    public void logout() {
        AppUtilKt.logoutAction(activity);
    }

    @Override
    public void resetApp() {
        AppUtilKt.resetApp(activity, activity);
    }

    @Override
    public void openHtmlBottomSheet(String url, String height, String identifier) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebSheetFragment sheet = new WebSheetFragment();
        sheet.setArguments(args);
        activity.runOnUiThread(() -> sheet.show(activity.getSupportFragmentManager(), SHEET_TAG));
    }

    @Override
    public void closeHtmlBottomSheet(String identifier) {
        dismissBottomSheet(identifier);
    }

    @Override
    public void dismissBottomSheet(String identifier) {
        activity.runOnUiThread(() -> {
            DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(SHEET_TAG);
            if (sheet != null) sheet.dismiss();
            if (identifier != null && !identifier.isEmpty()) bridge.respondWithRaw("", identifier);
        });
    }

    @Override
    public void showTextBottomSheet(String text) {
        Bundle args = new Bundle();
        args.putString("messageKey", text);
        BottomSheetTextFragment sheet = new BottomSheetTextFragment();
        sheet.setArguments(args);
        activity.runOnUiThread(() -> sheet.show(activity.getSupportFragmentManager(), null));
    }

    @Override
    public void installApp(String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    @Override
    public void openLocalApp(String packageName, String linkUrl) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        activity.startActivity(launch != null ? launch : new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
    }

    @Override
    public void openLink(String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void openPage(String pageUrl, PageColor color) {
        Intent intent = new Intent(activity, WebAppActivity.class);
        intent.putExtra("title", color != null ? color.getTitle() : null);
        intent.putExtra("localUrl", pageUrl);
        activity.startActivityForResult(intent, ActivityRequestCode.BackToHome.getRequestCode());
    }

    @Override
    public void shareScreen() {
        activity.runOnUiThread(() -> AppUtilKt.takeScreenShotAndShare(activity, root, false, ""));
    }

    @Override
    public String getAuthToken() {
        return viewModel.getUserToken();
    }

    @Override
    public String getPhoneNumber() {
        return viewModel.getUserId();
    }
}
