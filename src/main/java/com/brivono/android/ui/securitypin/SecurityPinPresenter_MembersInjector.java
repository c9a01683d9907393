/*
 * Dagger members injector that fills SecurityPinPresenter's localStorage and
 * verifySecurityPinService fields from two providers. injectMembers sets both fields on every call
 * and takes a value from each provider each time. The two static inject methods each set a single
 * field, for callers that assign the fields separately.
 */
package com.brivono.android.ui.securitypin;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.VerifySecurityPinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityPinPresenter_MembersInjector
    implements MembersInjector<SecurityPinPresenter> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<VerifySecurityPinService> verifySecurityPinServiceProvider;

  public SecurityPinPresenter_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<VerifySecurityPinService> verifySecurityPinServiceProvider) {
    // Java assertions run only when they are enabled, so a null provider can get past this check
    // and fail later when get is called.
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert verifySecurityPinServiceProvider != null;
    this.verifySecurityPinServiceProvider = verifySecurityPinServiceProvider;
  }

  @Override
  public void injectMembers(SecurityPinPresenter instance) {
    // This explicit check gives a clear message instead of failing at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localStorage = localStorageProvider.get();
    instance.verifySecurityPinService = verifySecurityPinServiceProvider.get();
  }

  public static MembersInjector<SecurityPinPresenter> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<VerifySecurityPinService> verifySecurityPinServiceProvider) {
    return new SecurityPinPresenter_MembersInjector(
        localStorageProvider, verifySecurityPinServiceProvider);
  }

  public static void injectLocalStorage(
      SecurityPinPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }

  /**
   * Sets verifySecurityPinService from the given provider, the same assignment injectMembers makes
   * second.
   */
  public static void injectVerifySecurityPinRepository(
      SecurityPinPresenter instance,
      Provider<VerifySecurityPinService> verifySecurityPinServiceProvider) {
    instance.verifySecurityPinService = verifySecurityPinServiceProvider.get();
  }
}
