/*
 * Fills in the injected fields of a ChangePasswordActivity. It holds providers for local storage
 * and for the presenter. injectMembers first sets the local storage field of the base activity,
 * then the activity's presenter. A static helper can set only the presenter.
 */
package com.brivono.android.ui.password.change;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector
    implements MembersInjector<ChangePasswordActivity> {
  /**
   * Supplies the field declared in the PhonepayActivity base class, which this injector sets
   * through that class's own injector.
   */
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<ChangePasswordPresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // A null activity is rejected explicitly before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own field.
    PhonepayActivity_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    // A fresh get() per call; whether that yields a new presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, leaving the base class's local storage untouched.
   */
  public static void injectPresenter(
      ChangePasswordActivity instance, Provider<ChangePasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
