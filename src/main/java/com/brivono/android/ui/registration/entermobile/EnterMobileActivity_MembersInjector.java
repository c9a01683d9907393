/*
 * Fills an EnterMobileActivity's injected fields: first local storage, through the base activity's
 * injector, then the presenter from its provider. Each injectMembers call takes one value from
 * each provider.
 */
package com.brivono.android.ui.registration.entermobile;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterMobileActivity_MembersInjector
    implements MembersInjector<EnterMobileActivity> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<EnterMobilePresenter> presenterProvider;

  public EnterMobileActivity_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<EnterMobilePresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnterMobileActivity> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<EnterMobilePresenter> presenterProvider) {
    return new EnterMobileActivity_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EnterMobileActivity instance) {
    // A null activity fails with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this class's own presenter field.
    PhonepayActivity_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and does not check instance for null.
   */
  public static void injectPresenter(
      EnterMobileActivity instance, Provider<EnterMobilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
