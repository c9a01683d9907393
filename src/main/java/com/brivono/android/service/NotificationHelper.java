package com.brivono.android.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.brivono.android.R;
import com.brivono.android.data.model.user.GetUserStateResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetUserStateService;
import com.brivono.android.ui.feedback.FeedbackActivity;
import com.brivono.android.ui.home.main.notification.NotifCustomTab;
import com.brivono.android.ui.p2p.UserHistoryActivity;
import com.brivono.android.ui.p2p.UserHistoryPresenter;
import com.brivono.android.ui.splash.SplashActivity;
import com.brivono.common.data.remote.ServiceCallback;
import com.brivono.common.util.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows a push message as a system notification and refreshes the user state (balance, message
 * count) that a push usually changes. A tap opens the feedback form for a feedbackId, the message
 * thread for a userId, the actionUrl in a custom tab, or else the app.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "phonepay";

    private final Context context;
    private final PhonePayLocalStorage localStorage;
    private final GetUserStateService getUserStateService;

    public NotificationHelper(Context context, PhonePayLocalStorage localStorage, GetUserStateService getUserStateService) {
        this.context = context;
        this.localStorage = localStorage;
        this.getUserStateService = getUserStateService;
    }

    /**
     * The server's date ("yyyy-MM-dd'T'HH:mm:ss.SSSZ") in milliseconds; now when it is missing or
     * unreadable.
     */
    public static long getNotificationDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).parse(date).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    public void showNotif(PushNotificationModel model) {
        refreshUserState();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = (int) System.currentTimeMillis();
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, tapIntent(model),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(model.getTitle())
                .setContentText(model.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(model.getMessage()))
                .setWhen(model.getWhen())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build());
    }

    private Intent tapIntent(PushNotificationModel model) {
        Intent intent;
        if (!StringHelper.isEmpty(model.getFeedbackId())) {
            intent = new Intent(context, FeedbackActivity.class).putExtra(FeedbackActivity.FEED_BACK_DETAILS, model.getFeedbackId());
        } else if (!StringHelper.isEmpty(model.getUserId())) {
            intent = new Intent(context, UserHistoryActivity.class)
                    .setData(Uri.parse("phonepay://" + UserHistoryPresenter.MESSAGING_HOST + "/" + model.getUserId()));
        } else if (!StringHelper.isEmpty(model.getActionUrl())) {
            intent = new Intent(context, NotifCustomTab.class).putExtra(NotifCustomTab.EXTRA_URL, model.getActionUrl());
        } else {
            intent = new Intent(context, SplashActivity.class);
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * For a logged-in user, fetches the user state and broadcasts it to the home screen as
     * USER_STATE_RESPONSE.
     */
    private void refreshUserState() {
        if (StringHelper.isEmpty(localStorage.loadToken().getAccessToken())) return;
        getUserStateService.call(null, new ServiceCallback<GetUserStateResponse>(null) {
            @Override
            public void loadSuccess(GetUserStateResponse response) {
                context.sendBroadcast(new Intent("USER_STATE_RESPONSE").setPackage(context.getPackageName())
                        .putExtra("USER_STATE_RESPONSE", response));
            }
        });
    }
}
