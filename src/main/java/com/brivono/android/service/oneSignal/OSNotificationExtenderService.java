/*
 * Intercepts OneSignal push notifications and shows them through the app's own NotificationHelper.
 * onCreate injects the local store and the user-state service. onNotificationProcessing copies the
 * payload into a PushNotificationModel, overlays values from the additional-data JSON, and hands
 * the model to a new helper.
 */
package com.brivono.android.service.oneSignal;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.retrofit.GetUserStateService;
import com.brivono.android.service.NotificationHelper;
import com.brivono.android.service.PushNotificationModel;

import javax.inject.Inject;

import org.json.JSONObject;

public class OSNotificationExtenderService extends NotificationExtenderService {

    @Inject
    PhonePayLocalStorage localStorage;

    @Inject
    GetUserStateService getUserStateService;

    @Override
    public void onCreate() {
        super.onCreate();

        DaggerOSNotificationExtenderServiceComponent.builder()
                .appModule(new AppModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {

        // A missing result or payload skips all work, yet the method still returns true.
        if (receivedResult != null && receivedResult.payload != null) {

            final PushNotificationModel notification = new PushNotificationModel();
            notification.setTitle(receivedResult.payload.title);
            notification.setMessage(receivedResult.payload.body);

            final JSONObject notificationData = receivedResult.payload.additionalData;

            // Only payloads carrying additional data reach NotificationHelper; without it, the
            // model built above is discarded. optString with a null fallback leaves a field null
            // when its key is absent.
            if (notificationData != null) {

                notification.setTitle(notificationData.optString("title", null));
                notification.setMessage(notificationData.optString("message", null));
                notification.setWhen(NotificationHelper.getNotificationDate(notificationData.optString("date", null)));
                notification.setType(notificationData.optString("actionType", null));
                notification.setSubType(notificationData.optString("subType", null));
                notification.setActionUrl(notificationData.optString("actionUrl", null));
                notification.setImageUrl(notificationData.optString("imageUrl", null));
                notification.setVersion(notificationData.optString("version", null));
                notification.setUserId(notificationData.optString("userId", null));
                notification.setFeedbackId(notificationData.optString("feedbackId", null));

                new NotificationHelper(this, localStorage, getUserStateService)
                        .showNotif(notification);
            }
        }

        // Returning true tells the OneSignal SDK the notification was handled, so the SDK does not
        // display its own.
        return true;
    }
}
