/*
 * Injects a TransactionHistoryFragment's dependencies from two providers, which create takes and
 * keeps. injectMembers fills the base class's local storage through
 * PhonepayFragment_MembersInjector first, then sets the presenter field from its provider.
 */
package com.brivono.android.ui.home.transaction;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionHistoryFragment_MembersInjector implements MembersInjector<TransactionHistoryFragment> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<TransactionHistoryPresenter> presenterProvider;

  public TransactionHistoryFragment_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<TransactionHistoryPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at injection time.
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionHistoryFragment> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<TransactionHistoryPresenter> presenterProvider) {
    return new TransactionHistoryFragment_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryFragment instance) {
    // Rejects a null fragment with an explicit message before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PhonepayFragment_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base class's local storage untouched.
   */
  public static void injectPresenter(
      TransactionHistoryFragment instance, Provider<TransactionHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
