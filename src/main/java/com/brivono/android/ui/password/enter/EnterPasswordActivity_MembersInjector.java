/*
 * Fills the injectable fields of an EnterPasswordActivity from two providers. injectMembers first
 * hands local storage to the base activity's injector, then sets presenter from its own provider.
 * The static injectPresenter sets only the presenter field.
 */
package com.brivono.android.ui.password.enter;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPasswordActivity_MembersInjector implements MembersInjector<EnterPasswordActivity> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<EnterPasswordPresenter> presenterProvider;

  public EnterPasswordActivity_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<EnterPasswordPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException inside injectMembers.
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnterPasswordActivity> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<EnterPasswordPresenter> presenterProvider) {
    return new EnterPasswordActivity_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EnterPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks presenterProvider for a value. With the component's uncached presenter
    // factory, that means a new presenter on every injection.
    PhonepayActivity_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * There is no null check on instance here, so a null activity fails on the field assignment.
   */
  public static void injectPresenter(
      EnterPasswordActivity instance, Provider<EnterPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
