/*
 * Implements OneSignal's notification-received callback; the body is empty, so receiving a
 * notification triggers nothing from this handler.
 */
package com.brivono.android.service.oneSignal;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

public class OSNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    @Override
    public void notificationReceived(OSNotification notification) {
    }
}
