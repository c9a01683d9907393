/*
 * Maps each screen action to a fixed integer request code from 1366 to 1384, with gaps. Codes
 * differ from ordinals: QrCode has ordinal 1 but code 1367, so compare codes through
 * getRequestCode.
 */
package app.core.permission;

public enum ActivityRequestCode {
    RequestCheckSetting(1366),
    QrCode(1367),
    CaptureImageFront(1370),
    CaptureVideoFront(1371),
    SelectFile(1372),
    SelectImage(1373),
    SelectVideo(1374),
    CaptureVideoBack(1377),
    CaptureImageBack(1378),
    OpenFileChooser(1380),
    ShareScreen(1381),
    ShareImage(1382),
    BackToHome(1383),
    SelectContact(1384);

    private final int requestCode;

    private ActivityRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }
}
