/*
 * Injects a VerifyPhoneActivity's dependencies, reading each from the provider given at
 * construction: first the local storage field declared by its base class, then its presenter.
 */
package com.brivono.android.ui.registration.verifymobile;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneActivity_MembersInjector implements MembersInjector<VerifyPhoneActivity> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<VerifyPhonePresenter> presenterProvider;

  public VerifyPhoneActivity_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<VerifyPhonePresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerifyPhoneActivity> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<VerifyPhonePresenter> presenterProvider) {
    return new VerifyPhoneActivity_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneActivity instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then the presenter. presenterProvider.get runs on every
    // call, so injecting again replaces the presenter with whatever the provider returns.
    PhonepayActivity_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-class storage field untouched.
   */
  public static void injectPresenter(VerifyPhoneActivity instance, Provider<VerifyPhonePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
