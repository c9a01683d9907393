/*
 * Injects a PickPhoneNumberDialog. injectMembers first sets the local storage field declared by
 * the PhonepayDialog base through that base's own injector, then assigns a presenter obtained from
 * the presenter provider.
 */
package com.brivono.android.ui.home.service.dialog;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayDialog_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickPhoneNumberDialog_MembersInjector
    implements MembersInjector<PickPhoneNumberDialog> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<PickPhoneNumberPresenter> presenterProvider;

  public PickPhoneNumberDialog_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<PickPhoneNumberPresenter> presenterProvider) {
    // These asserts act only when assertions are enabled, so a null provider otherwise fails only
    // at injection time.
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickPhoneNumberDialog> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<PickPhoneNumberPresenter> presenterProvider) {
    return new PickPhoneNumberDialog_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PickPhoneNumberDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set through PhonepayDialog_MembersInjector before this class's own
    // field.
    PhonepayDialog_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, asking the provider once, with no null check on instance.
   */
  public static void injectPresenter(
      PickPhoneNumberDialog instance, Provider<PickPhoneNumberPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
