/*
 * Implements OneSignal's notification-opened callback; the body is empty, so opening a
 * notification triggers nothing from this handler.
 */
package com.brivono.android.service.oneSignal;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class OSNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
    }
}
