// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (firebase-iid <= 17, absent from the
// served 20.0.1): a service whose every start is a token-refresh event (intent action
// com.google.firebase.INSTANCE_ID_EVENT) handed to onTokenRefresh().
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
