/*
 * Runs as a started, unbound service that pulls remote configuration and stores the call-center
 * number locally. onCreate injects localStorage, then configures the Firebase Remote Config
 * singleton and its XML defaults. Each onStartCommand starts an asynchronous fetch, and its
 * completion listener activates the result and merges the number into the saved RemoteSettings.
 */
package com.brivono.android.service.firebase.remoteconfig;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.brivono.android.R;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.common.data.model.RemoteSettings;

import javax.inject.Inject;

public class RemoteSettingsService extends Service {

    public static final String CALL_CENTER_NUMBER = "call_center_number";

    @Inject
    PhonePayLocalStorage localStorage;

    private FirebaseRemoteConfig remoteConfig;
    /**
     * 86400 seconds is 24 × 60 × 60; a fetch with this value reuses cached values younger than a
     * day instead of contacting the server.
     */
    private long cacheExpirationSeconds = 86400L; // 24H

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection has to happen here, before any start command runs, or the completion listener
        // would find localStorage null.
        DaggerRemoteSettingsServiceComponent.builder()
                .appModule(new AppModule(this))
                .build()
                .inject(this);

        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Setup remote settings configuration
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);

        // Load default values
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // If developer mode is enabled reduce cacheExpiration to 0,
        // so every fetch gets the latest value.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpirationSeconds = 0L;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The fetch runs asynchronously, so this method returns before the listener fires; every
        // start command issues a new fetch.
        remoteConfig.fetch(cacheExpirationSeconds).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override

            public void onComplete(@NonNull Task<Void> task) {

                if (task.isSuccessful()) {
                    // Activating fetched config
                    remoteConfig.activateFetched();

                    String callCenterNumber = remoteConfig.getString(CALL_CENTER_NUMBER);
                    if (callCenterNumber != null) {
                        // Saving to local storage
                        RemoteSettings remoteSettings = localStorage.loadRemoteSettings();
                        if (remoteSettings != null) {
                            remoteSettings.setCallCenterNumber(callCenterNumber);
                        } else {
                            remoteSettings = new RemoteSettings();
                            remoteSettings.setCallCenterNumber(callCenterNumber);
                        }

                        localStorage.saveRemoteSettings(remoteSettings);
                    }
                }
            }
        });

        // If the process is killed, the system does not restart the service to redeliver this
        // start.
        return Service.START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is used only through
        // startService.
        return null;
    }
}
