/*
 * Sets RemovePasswordPresenter's two field-injected dependencies, local storage and the
 * pin-removal service, from providers captured at construction. injectMembers fills both on an
 * instance, and each static helper fills one field from a provider passed in per call.
 */
package com.brivono.android.ui.password.remove;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RemoveSecurityPinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemovePasswordPresenter_MembersInjector
    implements MembersInjector<RemovePasswordPresenter> {

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<RemoveSecurityPinService> removeSecurityPinServiceProvider;

  public RemovePasswordPresenter_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<RemoveSecurityPinService> removeSecurityPinServiceProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and throws a NullPointerException at the first injection.
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert removeSecurityPinServiceProvider != null;
    this.removeSecurityPinServiceProvider = removeSecurityPinServiceProvider;
  }

  @Override
  public void injectMembers(RemovePasswordPresenter instance) {
    // A null target is rejected before any provider is asked, so no dependency is built for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Storage is set before the service, though neither depends on the other here.
    instance.localStorage = localStorageProvider.get();
    instance.removeSecurityPinService = removeSecurityPinServiceProvider.get();
  }

  public static MembersInjector<RemovePasswordPresenter> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<RemoveSecurityPinService> removeSecurityPinServiceProvider) {
    return new RemovePasswordPresenter_MembersInjector(
        localStorageProvider, removeSecurityPinServiceProvider);
  }

  public static void injectLocalStorage(
      RemovePasswordPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectRemoveSecurityPinService(
      RemovePasswordPresenter instance,
      Provider<RemoveSecurityPinService> removeSecurityPinServiceProvider) {
    instance.removeSecurityPinService = removeSecurityPinServiceProvider.get();
  }
}
