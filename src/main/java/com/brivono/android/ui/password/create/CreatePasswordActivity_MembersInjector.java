/*
 * Fills CreatePasswordActivity's injected fields from providers: local storage through the base
 * activity's injector helper, then the presenter. Each injectMembers call asks the presenter
 * provider again, so the activity holds whatever that provider returns at that moment.
 */
package com.brivono.android.ui.password.create;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePasswordActivity_MembersInjector
    implements MembersInjector<CreatePasswordActivity> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<CreatePasswordPresenter> presenterProvider;

  public CreatePasswordActivity_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<CreatePasswordPresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreatePasswordActivity> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<CreatePasswordPresenter> presenterProvider) {
    return new CreatePasswordActivity_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreatePasswordActivity instance) {
    // Rejects a null instance with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Uses the base activity's static helper because the local storage field is declared on that
    // base class.
    PhonepayActivity_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CreatePasswordActivity instance, Provider<CreatePasswordPresenter> presenterProvider) {
    // Sets only the presenter and does no null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}
