package com.brivono.android.ui.base;

import com.brivono.android.data.preferences.PhonePayLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PhonepayActivity.localStorage. The subclasses' injectors call injectLocalStorage.
 */
public final class PhonepayActivity_MembersInjector implements MembersInjector<PhonepayActivity> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public PhonepayActivity_MembersInjector(Provider<PhonePayLocalStorage> localStorageProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public void injectMembers(PhonepayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectLocalStorage(
      PhonepayActivity instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
