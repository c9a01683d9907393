/*
 * Fills the single injected field of a ServiceTabWebInterface, its PhonePayLocalStorage, from the
 * provider given to create.
 */
package com.brivono.android.ui.home.service;

import com.brivono.android.data.preferences.PhonePayLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceTabWebInterface_MembersInjector
    implements MembersInjector<ServiceTabWebInterface> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public ServiceTabWebInterface_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<ServiceTabWebInterface> create(
      Provider<PhonePayLocalStorage> localStorageProvider) {
    return new ServiceTabWebInterface_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(ServiceTabWebInterface instance) {
    // A null target throws before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localStorage = localStorageProvider.get();
  }

  /**
   * Sets the same field from a provider passed in, without the null check on instance.
   */
  public static void injectLocalStorage(
      ServiceTabWebInterface instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
