/*
 * Exposes native features to the webapp's JavaScript and passes each call to a WebAppHost. Calls
 * that need a later answer first store the name of a JavaScript function in a per-feature field.
 * They then ask the host to start the work, so the answer can be sent to that name through
 * respondWithString or respondWithRaw. Each store overwrites the previous one, so only one pending
 * callback per feature is kept. The token and phone number are answered within the same call, and
 * setWebAppInterface has to run before any bridge method is called.
 */
package app.webapp;

import android.webkit.JavascriptInterface;

import app.core.util.AppUtilKt;
import app.page.PageColor;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * JavaScript interface for the webapp. Calls are forwarded to {@link WebAppHost},
 * answers are sent back through JavaScript callbacks.
 */
public class JsBridge {

    /**
     * Set through setWebAppInterface. Every bridge method dereferences it without a null check.
     */
    public WebAppHost webAppInterface;
    /**
     * Callback fields start as empty strings rather than null and hold only a function name, never
     * arguments.
     */
    public String refreshCallback = "";
    public String qrCallback = "";
    public String contactsCallback = "";
    public String fingerprintCallback = "";
    public String fileCallback = "";
    public String imageCallback = "";
    public String videoCallback = "";
    public String photoCallback = "";
    public String capturePicCallback = "";
    public String captureVideoCallback = "";
    public String videoRecordCallback = "";
    public String contactCallback = "";
    /**
     * Shared by the open, close and dismiss sheet calls, so close and dismiss pass along the
     * callback of the most recently opened sheet.
     */
    public String sheetCallback = "";

    /**
     * For data a"b and callback cb, the script is cb("a\"b");void(0); and the trailing void(0)
     * makes the script evaluate to undefined.
     */
    public void respondWithString(String data, String jsCallback) {
        // data is passed as an escaped JavaScript string literal
        webAppInterface.evaluateJavascript(jsCallback + "(" + JSONObject.quote(data) + ");void(0);");
    }

    public void respondWithRaw(String data, String jsCallback) {
        // data is inserted exactly as written, so it must already be a valid JavaScript
        // expression, such as a JSON object literal.
        webAppInterface.evaluateJavascript(jsCallback + "(" + data + ");void(0);");
    }

    public void setWebAppInterface(WebAppHost webAppInterface) {

        this.webAppInterface = webAppInterface;
    }

    /**
     * The WebView calls methods marked JavascriptInterface on a background thread, not the UI
     * thread, so any view work done by the host has to be moved to the UI thread.
     */
    @JavascriptInterface
    public void hideLoading() {
        webAppInterface.hideLoading();
    }

    @JavascriptInterface
    public void showLoading() {
        webAppInterface.showLoading();
    }

    @JavascriptInterface
    public void refreshToken(String jsCallback) {
        this.refreshCallback = jsCallback;
        webAppInterface.refreshToken();
    }

    @JavascriptInterface
    public void selectContact(String jsCallback) {
        contactCallback = jsCallback;
        webAppInterface.pickContact();
    }

    /**
     * Returns its value directly to JavaScript as a string, unlike the callback-based methods.
     */
    @JavascriptInterface
    public String getVersion() {
        return AppUtilKt.getAppVersionName();
    }

    @JavascriptInterface
    public void updateHead(String pageColor) {
    }

    @JavascriptInterface
    public void changeLang(String lang) {
        this.webAppInterface.changeLanguage(lang);
    }

    @JavascriptInterface
    public void goToMenu(String id) {
        webAppInterface.openMenu(id);
    }

    @JavascriptInterface
    public void getToken(String jsCallback) {
        // Answered at once: the token is fetched and sent to the callback within this same call.
        respondWithString(this.webAppInterface.getAuthToken(), jsCallback);
    }

    @JavascriptInterface
    public void updateTheme(String color) {
        webAppInterface.setTheme(color);
    }

    @JavascriptInterface
    public void installFromAppStore(String link) {

        webAppInterface.installApp(link);
    }

    @JavascriptInterface
    public void openTextBottomSheet(String message) {

        webAppInterface.showTextBottomSheet(message);
    }

    @JavascriptInterface
    public void openQrScanner(String jsCallback) {
        this.qrCallback = jsCallback;
        webAppInterface.openQrScanner();
    }

    @JavascriptInterface
    public void authWithFingerprint(String jsCallback) {
        this.fingerprintCallback = jsCallback;
        webAppInterface.authenticateFingerprint();
    }

    @JavascriptInterface
    public void setupStatusBarUi(String statusBarColor, String lightStatusBar) {
        // parseBoolean gives true only for the text "true" in any letter case. Any other text,
        // including null, gives false.
        webAppInterface.setStatusBarStyle(statusBarColor, Boolean.parseBoolean(lightStatusBar));
    }

    @JavascriptInterface
    public void openLink(String link) {
        webAppInterface.openLink(link);
    }

    @JavascriptInterface
    public void backToHome() {
        webAppInterface.goHome();
    }

    @JavascriptInterface
    public void openHtmlBottomSheet(String url, String height, String jsCallback) {

        sheetCallback = jsCallback;
        // The callback name also serves as the sheet identifier handed to the host.
        webAppInterface.openHtmlBottomSheet(url, height, jsCallback);
    }

    @JavascriptInterface
    public void closeHtmlBottomSheet() {
        webAppInterface.closeHtmlBottomSheet(sheetCallback);
    }

    @JavascriptInterface
    public void dismissBottomSheet() {
        webAppInterface.dismissBottomSheet(sheetCallback);
    }

    @JavascriptInterface
    public void showLocation(String coordinate) {
        webAppInterface.showLocation(coordinate);
    }

    @JavascriptInterface
    public void getContacts(String jsCallbackCode) {
        this.contactsCallback = jsCallbackCode;
        webAppInterface.pickContacts();
    }

    @JavascriptInterface
    public void openLocalApp(String id, String linkUrl) {
        webAppInterface.openLocalApp(id, linkUrl);
    }

    @JavascriptInterface
    public void callTo(String phoneNumber) {
        webAppInterface.callNumber(phoneNumber);
    }

    @JavascriptInterface
    public void smsTo(String phone, String text) {
        webAppInterface.sendSms(phone, text);
    }

    @JavascriptInterface
    public void mailTo(String email, String text) {
        webAppInterface.sendMail(email, text);
    }

    @JavascriptInterface
    public void shareScreen() {
        webAppInterface.shareScreen();
    }

    @JavascriptInterface
    public void selectFile(String jsCallback) {
        this.fileCallback = jsCallback;
        webAppInterface.selectFile();
    }

    @JavascriptInterface
    public void selectImage(String jsCallback) {
        this.imageCallback = jsCallback;
        webAppInterface.selectImage();
    }

    @JavascriptInterface
    public void selectVideo(String jsCallback) {

        this.videoCallback = jsCallback;
        webAppInterface.selectVideo();
    }

    @JavascriptInterface
    public void capturePic(String camera, String jsCallback) {
        // The same name is stored in two fields, so a capture can be answered through either of
        // them.
        capturePicCallback = jsCallback;
        this.photoCallback = jsCallback;
        webAppInterface.capturePicture(camera);
    }

    @JavascriptInterface
    public void captureVideo(String camera, String jsCallback) {
        // As with capturePic, one name fills two fields.
        videoRecordCallback = jsCallback;
        this.captureVideoCallback = jsCallback;
        webAppInterface.captureVideo(camera);
    }


    @JavascriptInterface
    public void resetApp() {
        webAppInterface.resetApp();
    }

    /**
     * Navigate to page
     * @param link link url
     * @param pageColor page color status
     */
    @JavascriptInterface
    public void openLocalLink(String link, String pageColor) {
        // Gson turns the JSON text into a PageColor. Malformed JSON throws a JsonSyntaxException
        // out of this call back to the page.
        webAppInterface.openPage(link, new Gson().fromJson(pageColor, PageColor.class));
    }

    @JavascriptInterface
    public void getLocation(String jsCallback) {
    }

    @JavascriptInterface
    public void getUserLocation() {
    }

    @JavascriptInterface
    public void getNumber(String jsCallback) {
        // Like getToken, answered at once as a quoted string.
        this.respondWithString(this.webAppInterface.getPhoneNumber(), jsCallback);
    }
    @JavascriptInterface
    public void logout(String jsCallback) {
        this.webAppInterface.logout();
    }
    @JavascriptInterface
    public void setAlarm() {
        this.webAppInterface.createAlarm();
    }

    @JavascriptInterface
    public void setCalendarEvent() {
        this.webAppInterface.addCalendarEvent();
    }
    @JavascriptInterface
    public String version() {
        // A fixed bridge version string, separate from the app version that getVersion returns.
        return "1.1.1";
    }

}
