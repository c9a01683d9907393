/*
 * Fills the presenter's three injected fields, the rate service, the receipt service and the local
 * storage, from providers held since construction. injectMembers sets all three at once, while the
 * static inject methods each set one field on a given instance; every assignment calls its
 * provider's get, so a provider that makes new objects gives each injection its own.
 */
package com.brivono.android.ui.rate;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetDirectPaymentReceiptService;
import com.brivono.android.data.remote.retrofit.RateMerchantService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCompletePresenter_MembersInjector
    implements MembersInjector<PaymentCompletePresenter> {
  private final Provider<RateMerchantService> rateMerchantServiceProvider;

  private final Provider<GetDirectPaymentReceiptService> getDirectPaymentReceiptServiceProvider;

  private final Provider<PhonePayLocalStorage> phonePayLocalStorageProvider;

  public PaymentCompletePresenter_MembersInjector(
      Provider<RateMerchantService> rateMerchantServiceProvider,
      Provider<GetDirectPaymentReceiptService> getDirectPaymentReceiptServiceProvider,
      Provider<PhonePayLocalStorage> phonePayLocalStorageProvider) {
    // Each provider is required; with assertions enabled a null one fails here instead of during
    // injection.
    assert rateMerchantServiceProvider != null;
    this.rateMerchantServiceProvider = rateMerchantServiceProvider;
    assert getDirectPaymentReceiptServiceProvider != null;
    this.getDirectPaymentReceiptServiceProvider = getDirectPaymentReceiptServiceProvider;
    assert phonePayLocalStorageProvider != null;
    this.phonePayLocalStorageProvider = phonePayLocalStorageProvider;
  }

  public static MembersInjector<PaymentCompletePresenter> create(
      Provider<RateMerchantService> rateMerchantServiceProvider,
      Provider<GetDirectPaymentReceiptService> getDirectPaymentReceiptServiceProvider,
      Provider<PhonePayLocalStorage> phonePayLocalStorageProvider) {
    return new PaymentCompletePresenter_MembersInjector(rateMerchantServiceProvider, getDirectPaymentReceiptServiceProvider, phonePayLocalStorageProvider);
  }

  @Override
  public void injectMembers(PaymentCompletePresenter instance) {
    // A null instance is rejected up front with a NullPointerException that names the cause,
    // before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of these assignments does not matter to the presenter, which reads these fields
    // only when its methods run, not in its constructor.
    instance.rateMerchantService = rateMerchantServiceProvider.get();
    instance.getDirectPaymentReceiptService = getDirectPaymentReceiptServiceProvider.get();
    instance.phonePayLocalStorage = phonePayLocalStorageProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance for null, so a null instance
   * fails on the field write.
   */
  public static void injectRateMerchantService(
      PaymentCompletePresenter instance, Provider<RateMerchantService> rateMerchantServiceProvider) {
    instance.rateMerchantService = rateMerchantServiceProvider.get();
  }

  public static void injectGetDirectPaymentReceiptService(
          PaymentCompletePresenter instance, Provider<GetDirectPaymentReceiptService> getDirectPaymentReceiptServiceProvider) {
    instance.getDirectPaymentReceiptService = getDirectPaymentReceiptServiceProvider.get();
  }

  public static void injectLocalStorage(
          PaymentCompletePresenter instance, Provider<PhonePayLocalStorage> phonePayLocalStorageProvider) {
    instance.phonePayLocalStorage = phonePayLocalStorageProvider.get();
  }
}
