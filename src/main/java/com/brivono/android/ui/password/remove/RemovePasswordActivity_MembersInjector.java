/*
 * Fills RemovePasswordActivity's injected fields. Local storage is set through the
 * PhonepayActivity injector's static helper, then the presenter comes from its provider. The
 * static injectPresenter sets only the presenter and leaves the base-class field to the caller.
 */
package com.brivono.android.ui.password.remove;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemovePasswordActivity_MembersInjector
    implements MembersInjector<RemovePasswordActivity> {

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<RemovePasswordPresenter> presenterProvider;

  public RemovePasswordActivity_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<RemovePasswordPresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RemovePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then the subclass field. With the provider this component
    // passes, each get() builds a new presenter whose services are already filled.
    PhonepayActivity_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RemovePasswordActivity> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<RemovePasswordPresenter> presenterProvider) {
    return new RemovePasswordActivity_MembersInjector(localStorageProvider, presenterProvider);
  }

  public static void injectPresenter(
      RemovePasswordActivity instance, Provider<RemovePasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
