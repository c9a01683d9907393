/*
 * Dagger component for the two Firebase services, scoped as a singleton and built from AppModule.
 * Each inject method fills one service's @Inject fields.
 */
package com.brivono.android.service.firebase.cloudmessaging;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface MyFirebaseInstanceIdServiceComponent {
  void inject(MyFirebaseInstanceIdService myFirebaseInstanceIdService);

  void inject(PhonepayFirebaseMessagingService phonepayFirebaseMessagingService);
}
