/*
 * Fills the four injected fields of a VerifyPhonePresenter from providers: local storage and the
 * verify, retry and update-phone services. injectMembers sets all four at once, while each static
 * helper sets a single field from a provider passed at call time. The fields are package-private,
 * so this class must sit in the presenter's package.
 */
package com.brivono.android.ui.registration.verifymobile;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RetryVerificationService;
import com.brivono.android.data.remote.retrofit.VerifyPhoneService;
import com.brivono.android.data.remote.retrofit.VerifyUpdatePhoneService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhonePresenter_MembersInjector implements MembersInjector<VerifyPhonePresenter> {
  /**
   * One provider per injected field; whether get returns a fresh or a shared instance depends on
   * how each provider was built.
   */
  private final Provider<PhonePayLocalStorage> localStorageProvider;
  private final Provider<VerifyPhoneService> verifyPhoneServiceProvider;
  private final Provider<RetryVerificationService> retryVerificationServiceProvider;
  private final Provider<VerifyUpdatePhoneService> verifyUpdatePhoneServiceProvider;

  public VerifyPhonePresenter_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<VerifyPhoneService> verifyPhoneServiceProvider,
      Provider<RetryVerificationService> retryVerificationServiceProvider,
      Provider<VerifyUpdatePhoneService> verifyUpdatePhoneServiceProvider) {
    // These checks are asserts, so they run only with assertions enabled; otherwise a null
    // provider fails later, at get inside injectMembers.
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert verifyPhoneServiceProvider != null;
    this.verifyPhoneServiceProvider = verifyPhoneServiceProvider;
    assert retryVerificationServiceProvider != null;
    this.retryVerificationServiceProvider = retryVerificationServiceProvider;
    assert verifyUpdatePhoneServiceProvider != null;
    this.verifyUpdatePhoneServiceProvider = verifyUpdatePhoneServiceProvider;
  }

  public static MembersInjector<VerifyPhonePresenter> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<VerifyPhoneService> verifyPhoneServiceProvider,
      Provider<RetryVerificationService> retryVerificationServiceProvider,
      Provider<VerifyUpdatePhoneService> verifyUpdatePhoneServiceProvider) {
    return new VerifyPhonePresenter_MembersInjector(
        localStorageProvider,
        verifyPhoneServiceProvider,
        retryVerificationServiceProvider,
        verifyUpdatePhoneServiceProvider);
  }

  @Override
  public void injectMembers(VerifyPhonePresenter instance) {
    // A null presenter is rejected up front with a clear message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, storage first.
    instance.localStorage = localStorageProvider.get();
    instance.verifyPhoneService = verifyPhoneServiceProvider.get();
    instance.retryVerificationService = retryVerificationServiceProvider.get();
    instance.verifyUpdatePhoneService = verifyUpdatePhoneServiceProvider.get();
  }

  public static void injectLocalStorage(
      VerifyPhonePresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }

  /**
   * Despite Repository in its name, this helper sets verifyPhoneService; the other two helpers
   * follow the same pattern for their own services.
   */
  public static void injectVerifyPhoneRepository(
      VerifyPhonePresenter instance, Provider<VerifyPhoneService> verifyPhoneServiceProvider) {
    instance.verifyPhoneService = verifyPhoneServiceProvider.get();
  }

  public static void injectRetryVerificationRepository(
      VerifyPhonePresenter instance,
      Provider<RetryVerificationService> retryVerificationServiceProvider) {
    instance.retryVerificationService = retryVerificationServiceProvider.get();
  }

  public static void injectVerifyUpdatePhoneRepository(
      VerifyPhonePresenter instance,
      Provider<VerifyUpdatePhoneService> verifyUpdatePhoneServiceProvider) {
    instance.verifyUpdatePhoneService = verifyUpdatePhoneServiceProvider.get();
  }
}
