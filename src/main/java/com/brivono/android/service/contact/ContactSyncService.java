/*
 * Bound service that exposes the injected ContactSyncAdapter's binder to the sync framework;
 * onCreate must inject the field before onBind reads it.
 */
package com.brivono.android.service.contact;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.brivono.android.data.remote.di.AppModule;

import javax.inject.Inject;

public class ContactSyncService extends Service {

  private static final String TAG = ContactSyncService.class.getSimpleName();

  @Inject ContactSyncAdapter syncAdapter;

  @Override public void onCreate() {
    super.onCreate();
    // Building the component and injecting the field happen while holding this service's monitor.
    synchronized (this) {
      DaggerContactSyncComponent.builder().appModule(new AppModule(this)).build().inject(this);
    }
  }

  @Nullable @Override
  public IBinder onBind(Intent intent) {
    return syncAdapter.getSyncAdapterBinder();
  }
}
