/*
 * Fills RemoteSettingsService's injected field by pulling a PhonePayLocalStorage from the provider
 * it was created with.
 */
package com.brivono.android.service.firebase.remoteconfig;

import com.brivono.android.data.preferences.PhonePayLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteSettingsService_MembersInjector
    implements MembersInjector<RemoteSettingsService> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public RemoteSettingsService_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<RemoteSettingsService> create(
      Provider<PhonePayLocalStorage> localStorageProvider) {
    return new RemoteSettingsService_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(RemoteSettingsService instance) {
    // A null target is rejected with a NullPointerException and a clear message instead of failing
    // on the assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The direct assignment works because localStorage is package-private and this class shares
    // its package; making that field private would stop this from compiling.
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectLocalStorage(
      RemoteSettingsService instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
