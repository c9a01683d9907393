/*
 * Bound Android service that hands the system the binder of an injected AccountAuthenticator.
 * onCreate builds the component with an AppModule over this service and injects the field, which
 * onBind then reads, so onBind depends on onCreate having run first.
 */
package com.brivono.android.service.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.brivono.android.data.remote.di.AppModule;

import javax.inject.Inject;

public class AccountAuthenticatorService extends Service {

  private static final String TAG = AccountAuthenticatorService.class.getSimpleName();

  @Inject AccountAuthenticator authenticator;

  @Override
  public void onCreate() {
    super.onCreate();
    DaggerAccountAuthenticatorComponent.builder()
        .appModule(new AppModule(this))
        .build()
        .inject(this);
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return authenticator.getIBinder();
  }
}
