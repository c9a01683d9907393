package com.brivono.android.ui.base;

import com.brivono.android.service.oneSignal.OSNotificationOpenedHandler;
import com.brivono.android.service.oneSignal.OSNotificationReceivedHandler;
import com.brivono.android.util.SyncUtil;
import com.brivono.common.base.BaseApp;
import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;

/**
 * The app's Application. Besides BaseApp's set-up it starts OneSignal push with the app's
 * handlers and creates the account the contact sync runs under. getContext() is BaseApp's.
 */
public class PhonepayApp extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase's own start-up provider does this on a device; it is a no-op once it has run
        FirebaseApp.initializeApp(this);
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new OSNotificationOpenedHandler())
                .setNotificationReceivedHandler(new OSNotificationReceivedHandler())
                .init();
        SyncUtil.createSyncAccount(this);
    }
}
