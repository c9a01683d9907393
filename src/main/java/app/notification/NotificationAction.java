/*
 * Notification actions, each carrying a fixed raw string that getRawValue exposes, separate from
 * the constant's own name.
 */
package app.notification;

public enum NotificationAction {
    IN_APP("inApp"),
    BROWSER("browser");
    
    private final String rawValue;

    private NotificationAction(String str) {
        this.rawValue = str;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
