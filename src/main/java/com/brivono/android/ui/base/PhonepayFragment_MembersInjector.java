package com.brivono.android.ui.base;

import com.brivono.android.data.preferences.PhonePayLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PhonepayFragment.localStorage. The subclasses' injectors call injectLocalStorage.
 */
public final class PhonepayFragment_MembersInjector implements MembersInjector<PhonepayFragment> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public PhonepayFragment_MembersInjector(Provider<PhonePayLocalStorage> localStorageProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public void injectMembers(PhonepayFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectLocalStorage(
      PhonepayFragment instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
