/*
 * Injects an InsufficientBalanceDialog by handing its local-storage provider to
 * PhonepayDialog_MembersInjector. The only field it sets is the one inherited from PhonepayDialog.
 */
package com.brivono.android.ui.pay.dialog;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayDialog_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsufficientBalanceDialog_MembersInjector
    implements MembersInjector<InsufficientBalanceDialog> {
  private static final boolean assertionsOff;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  static {
    assertionsOff = true;
  }

  public InsufficientBalanceDialog_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider) {
    // assertionsOff is always true, so a null provider is stored here and only fails when
    // injectMembers runs.
    if (!assertionsOff && localStorageProvider == null) {
      throw new AssertionError();
    }
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<InsufficientBalanceDialog> create(
      Provider<PhonePayLocalStorage> localStorageProvider) {
    return new InsufficientBalanceDialog_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(InsufficientBalanceDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the actual field write to the PhonepayDialog injector. A null instance has already
    // been rejected above.
    PhonepayDialog_MembersInjector.injectLocalStorage(instance, localStorageProvider);
  }
}
