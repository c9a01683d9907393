/*
 * Sets CreatePasswordPresenter's two injected fields, the security pin service and local storage,
 * from their providers. injectMembers sets both after a null check; the two static helpers each
 * set one field and skip that check. The values are whatever the providers return at call time, so
 * whether they are shared depends on how the component wrapped those providers.
 */
package com.brivono.android.ui.password.create;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.CreateSecurityPinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePasswordPresenter_MembersInjector
    implements MembersInjector<CreatePasswordPresenter> {
  private final Provider<CreateSecurityPinService> securityPinServiceProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public CreatePasswordPresenter_MembersInjector(
      Provider<CreateSecurityPinService> securityPinServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    assert securityPinServiceProvider != null;
    this.securityPinServiceProvider = securityPinServiceProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<CreatePasswordPresenter> create(
      Provider<CreateSecurityPinService> securityPinServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    return new CreatePasswordPresenter_MembersInjector(
        securityPinServiceProvider, localStorageProvider);
  }

  @Override
  public void injectMembers(CreatePasswordPresenter instance) {
    // Throws before touching any field, so a null instance is never partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.securityPinService = securityPinServiceProvider.get();
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectCreateSecurityPinService(
      CreatePasswordPresenter instance,
      Provider<CreateSecurityPinService> securityPinServiceProvider) {
    instance.securityPinService = securityPinServiceProvider.get();
  }

  public static void injectLocalStorage(
      CreatePasswordPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
