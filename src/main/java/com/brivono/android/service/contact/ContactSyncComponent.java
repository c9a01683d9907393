/*
 * Dagger component over AppModule whose single method fills the injected sync adapter field of
 * ContactSyncService.
 */
package com.brivono.android.service.contact;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface ContactSyncComponent {

  void inject(ContactSyncService contactSyncService);

}
