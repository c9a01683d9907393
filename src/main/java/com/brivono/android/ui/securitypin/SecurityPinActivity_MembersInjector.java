/*
 * Sets the activity's injected fields. Local storage, inherited from the base activity, is set
 * through that base class's injector helper; the presenter is then fetched once from its provider.
 */
package com.brivono.android.ui.securitypin;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityPinActivity_MembersInjector implements MembersInjector<SecurityPinActivity> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;
  private final Provider<SecurityPinPresenter> presenterProvider;

  public SecurityPinActivity_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<SecurityPinPresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecurityPinActivity> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<SecurityPinPresenter> presenterProvider) {
    return new SecurityPinActivity_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SecurityPinActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set through the base class's helper, while this class writes only the
    // subclass field directly.
    PhonepayActivity_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, leaving storage untouched.
   */
  public static void injectPresenter(
      SecurityPinActivity instance, Provider<SecurityPinPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
