/*
 * Fills the five service and storage fields of a PayPresenter from providers. injectMembers sets
 * all five in one pass after construction, and PayPresenter_Factory uses it this way to complete a
 * presenter. The static inject methods each set a single field from a given provider, for callers
 * that inject fields one at a time. Every injection asks each provider again, so whether instances
 * are shared depends on how those providers are scoped.
 */
package com.brivono.android.ui.pay;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GenerateTransactionTokenService;
import com.brivono.android.data.remote.retrofit.GetPaymentModelService;
import com.brivono.android.data.remote.retrofit.GetUserStateService;
import com.brivono.android.data.remote.retrofit.PaymentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  private static final boolean assertionsOff;

  /**
   * Provider for paymentModelService. The other four provider fields map in the same way to
   * transactionTokenService, paymentService, userStateService and localStorage.
   */
  private final Provider<GetPaymentModelService> getPaymentModelServiceProvider;

  private final Provider<GenerateTransactionTokenService> generateTokenServiceProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<GetUserStateService> getUserStateServiceProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  static {
    assertionsOff = true;
  }

  public PayPresenter_MembersInjector(
      Provider<GetPaymentModelService> getPaymentModelServiceProvider,
      Provider<GenerateTransactionTokenService> generateTokenServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<GetUserStateService> getUserStateServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    // With assertionsOff fixed at true these null guards never run. A null provider is therefore
    // accepted here and only fails later, when injectMembers calls get on it.
    if (!assertionsOff && getPaymentModelServiceProvider == null) {
      throw new AssertionError();
    }
    this.getPaymentModelServiceProvider = getPaymentModelServiceProvider;
    if (!assertionsOff && generateTokenServiceProvider == null) {
      throw new AssertionError();
    }
    this.generateTokenServiceProvider = generateTokenServiceProvider;
    if (!assertionsOff && paymentServiceProvider == null) {
      throw new AssertionError();
    }
    this.paymentServiceProvider = paymentServiceProvider;
    if (!assertionsOff && getUserStateServiceProvider == null) {
      throw new AssertionError();
    }
    this.getUserStateServiceProvider = getUserStateServiceProvider;
    if (!assertionsOff && localStorageProvider == null) {
      throw new AssertionError();
    }
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<PayPresenter> create(
      Provider<GetPaymentModelService> getPaymentModelServiceProvider,
      Provider<GenerateTransactionTokenService> generateTokenServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<GetUserStateService> getUserStateServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    return new PayPresenter_MembersInjector(
        getPaymentModelServiceProvider,
        generateTokenServiceProvider,
        paymentServiceProvider,
        getUserStateServiceProvider,
        localStorageProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    // A null target is rejected up front with a NullPointerException, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order. If one provider throws, the fields before it stay
    // set and the fields after it keep their previous values.
    instance.paymentModelService = getPaymentModelServiceProvider.get();
    instance.transactionTokenService = generateTokenServiceProvider.get();
    instance.paymentService = paymentServiceProvider.get();
    instance.userStateService = getUserStateServiceProvider.get();
    instance.localStorage = localStorageProvider.get();
  }

  /**
   * Sets only paymentModelService. Unlike injectMembers, this method does no null check on
   * instance, so a null target fails at the field write.
   */
  public static void injectGetPaymentModelService(
      PayPresenter instance, Provider<GetPaymentModelService> getPaymentModelServiceProvider) {
    instance.paymentModelService = getPaymentModelServiceProvider.get();
  }

  /**
   * Sets only transactionTokenService from the token service provider.
   */
  public static void injectGeneratTokenService(
      PayPresenter instance, Provider<GenerateTransactionTokenService> generateTokenServiceProvider) {
    instance.transactionTokenService = generateTokenServiceProvider.get();
  }

  public static void injectPaymentService(
      PayPresenter instance, Provider<PaymentService> paymentServiceProvider) {
    instance.paymentService = paymentServiceProvider.get();
  }

  public static void injectGetUserStateService(
      PayPresenter instance, Provider<GetUserStateService> getUserStateServiceProvider) {
    instance.userStateService = getUserStateServiceProvider.get();
  }

  /**
   * Sets only localStorage, asking the provider for a value on each call.
   */
  public static void injectLocalStorage(
      PayPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
