/*
 * Three notification styles, each paired with a camel-case raw string that getRawValue returns
 * instead of the constant's own name.
 */
package app.notification;

public enum NotificationStyle {
    SIMPLE_TEXT("simpleText"),
    BIG_TEXT("bigText"),
    BIG_PICTURE("bigPicture");
    
    private final String rawValue;

    private NotificationStyle(String str) {
        this.rawValue = str;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
