package com.brivono.android.ui.base;

import com.brivono.android.data.preferences.PhonePayLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PhonepayDialog.localStorage. The subclasses' injectors call injectLocalStorage.
 */
public final class PhonepayDialog_MembersInjector implements MembersInjector<PhonepayDialog> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public PhonepayDialog_MembersInjector(Provider<PhonePayLocalStorage> localStorageProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public void injectMembers(PhonepayDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectLocalStorage(
      PhonepayDialog instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
