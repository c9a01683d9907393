/*
 * Native side of the bridge: JsBridge forwards each JavaScript call to one of these methods, and
 * answers reach the page through evaluateJavascript.
 */
package app.webapp;

import app.page.PageColor;

/**
 * Native features the webapp calls through {@link JsBridge}.
 */

public interface WebAppHost {

    /**
     * Receives complete scripts built by JsBridge, each a call to a callback that ends in void(0).
     */
    void evaluateJavascript(String script);

    void showLoading();

    void goHome();

    void addCalendarEvent();

    void sendMail(String mail, String body);

    void sendSms(String phone, String body);

    void callNumber(String number);

    void setTheme(String color);

    void pickContacts();

    void createAlarm();

    void changeLanguage(String lang);

    /**
     * lightFont comes from parseBoolean, so it is true only when the page sent the text true.
     */
    void setStatusBarStyle(String statusBarColor, boolean lightFont);

    /**
     * identifier is the JavaScript callback name that JsBridge stored. The same name is later
     * passed to closeHtmlBottomSheet and dismissBottomSheet.
     */
    void openHtmlBottomSheet(String url, String height, String identifier);

    void closeHtmlBottomSheet(String identifier);

    void dismissBottomSheet(String identifier);

    void showTextBottomSheet(String text);

    void authenticateFingerprint();

    void refreshToken();

    void selectImage();

    void selectVideo();
    void logout();

    void selectFile();

    void openQrScanner();

    void hideLoading();

    void showLocation(String coordinate);

    void installApp(String packageName);

    void shareScreen();

    /**
     * Called on the bridge's thread, and its result is sent to the page straight away.
     */
    String getAuthToken();

    void pickContact();

    void openMenu(String menuIdentifier);

    void openPage(String pageUrl, PageColor color);

    String getPhoneNumber();

    void resetApp();

    void openLocalApp(String packageName, String linkUrl);

    void capturePicture(String size);

    void captureVideo(String size);

    void openLink(String link);
}
