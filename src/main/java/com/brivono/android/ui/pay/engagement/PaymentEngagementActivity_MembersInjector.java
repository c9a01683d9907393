/*
 * Fills the injected fields of PaymentEngagementActivity from two providers. The local storage
 * field declared on PhonepayActivity is set through that class's injector, and the presenter field
 * is set directly. create builds the injector once, and injectMembers then asks each provider for
 * a value for every activity instance it is given.
 */
package com.brivono.android.ui.pay.engagement;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentEngagementActivity_MembersInjector implements MembersInjector<PaymentEngagementActivity> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<PaymentEngagementPresenter> presenterProvider;

  public PaymentEngagementActivity_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<PaymentEngagementPresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentEngagementActivity> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<PaymentEngagementPresenter> presenterProvider) {
    return new PaymentEngagementActivity_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentEngagementActivity instance) {
    // Rejects a null activity with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PhonepayActivity_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the local storage field untouched.
   */
  public static void injectPresenter(
      PaymentEngagementActivity instance, Provider<PaymentEngagementPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
