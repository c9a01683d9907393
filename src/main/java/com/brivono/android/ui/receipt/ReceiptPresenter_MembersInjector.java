/*
 * Fills ReceiptPresenter's field-injected local storage from a provider. injectMembers is the path
 * the presenter factory uses; the static injectLocalStorage sets the same field directly.
 */
package com.brivono.android.ui.receipt;

import com.brivono.android.data.preferences.PhonePayLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptPresenter_MembersInjector implements MembersInjector<ReceiptPresenter> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public ReceiptPresenter_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<ReceiptPresenter> create(
      Provider<PhonePayLocalStorage> localStorageProvider) {
    return new ReceiptPresenter_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(ReceiptPresenter instance) {
    // The field is package-visible, so this injector assigns it directly; a null target is
    // rejected up front.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localStorage = localStorageProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check the instance, so a null argument fails with a plain
   * NullPointerException.
   */
  public static void injectLocalStorage(
      ReceiptPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
