/*
 * Turns each incoming Firebase data message into a PushNotificationModel and passes it to
 * NotificationHelper for display. onCreate builds its own component, separate from the one in the
 * instance-ID service. It injects local storage and the user-state service, which are later handed
 * to the helper.
 */
package com.brivono.android.service.firebase.cloudmessaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.retrofit.GetUserStateService;
import com.brivono.android.service.NotificationHelper;
import com.brivono.android.service.PushNotificationModel;

import javax.inject.Inject;

public class PhonepayFirebaseMessagingService extends FirebaseMessagingService {

  @Inject PhonePayLocalStorage localStorage;
  @Inject GetUserStateService getUserStateService;

  @Override public void onCreate() {
    super.onCreate();
    DaggerMyFirebaseInstanceIdServiceComponent.builder()
        .appModule(new AppModule(PhonepayFirebaseMessagingService.this)).build()
        .inject(PhonepayFirebaseMessagingService.this);
  }

  /**
   * Reads only the data payload. Any key absent from the map leaves the matching model field null,
   * since Map.get returns null for missing keys.
   */
  @Override public void onMessageReceived(RemoteMessage remoteMessage) {
    PushNotificationModel pushNotificationModel = new PushNotificationModel();

    pushNotificationModel.setTitle(remoteMessage.getData().get("title"));
    pushNotificationModel.setMessage(remoteMessage.getData().get("message"));
    // The date string is converted by NotificationHelper.getNotificationDate before being stored;
    // the other keys are copied as-is.
    pushNotificationModel.setWhen(
        NotificationHelper.getNotificationDate(remoteMessage.getData().get("date")));

    pushNotificationModel.setType(remoteMessage.getData().get("type"));
    pushNotificationModel.setSubType(remoteMessage.getData().get("subType"));
    pushNotificationModel.setActionUrl(remoteMessage.getData().get("actionUrl"));
    pushNotificationModel.setImageUrl(remoteMessage.getData().get("imageUrl"));

    pushNotificationModel.setVersion(remoteMessage.getData().get("version"));
    pushNotificationModel.setUserId(remoteMessage.getData().get("userId"));
    pushNotificationModel.setFeedbackId(remoteMessage.getData().get("feedbackId"));

    // A new helper is created for every message, bound to this service as its context.
    NotificationHelper notificationHelper =
        new NotificationHelper(PhonepayFirebaseMessagingService.this, localStorage,
            getUserStateService);
    notificationHelper.showNotif(pushNotificationModel);
  }
}
