/*
 * Sets the localStorage and userPaymentOrderInfoService fields of an existing MyQrCodePresenter
 * from two Providers, and is applied right after construction. The fields are assigned directly
 * from this class, so they must stay visible within this package.
 */
package com.brivono.android.ui.home.profile.myqrcode;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.UserPaymentOrderInfoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyQrCodePresenter_MembersInjector implements MembersInjector<MyQrCodePresenter> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;
  private final Provider<UserPaymentOrderInfoService> userPaymentOrderInfoServiceProvider;

  public MyQrCodePresenter_MembersInjector(Provider<PhonePayLocalStorage> localStorageProvider, Provider<UserPaymentOrderInfoService> userPaymentOrderInfoServiceProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert userPaymentOrderInfoServiceProvider != null;
    this.userPaymentOrderInfoServiceProvider = userPaymentOrderInfoServiceProvider;
  }

  @Override
  public void injectMembers(MyQrCodePresenter instance) {
    // A null presenter fails at once, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are queried on every call, so whether presenters share a storage or service
    // instance depends on how those providers were bound.
    instance.localStorage = localStorageProvider.get();
    instance.userPaymentOrderInfoService = userPaymentOrderInfoServiceProvider.get();
  }

  public static MembersInjector<MyQrCodePresenter> create(Provider<PhonePayLocalStorage> localStorageProvider, Provider<UserPaymentOrderInfoService> userPaymentOrderInfoServiceProvider) {
    return new MyQrCodePresenter_MembersInjector(localStorageProvider, userPaymentOrderInfoServiceProvider);
  }

  /**
   * These static helpers each set one field without the null check, so a null instance throws on
   * the assignment itself.
   */
  public static void injectLocalStorage(MyQrCodePresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectUserPaymentOrderInfoService(MyQrCodePresenter instance, Provider<UserPaymentOrderInfoService> userPaymentOrderInfoServiceProvider) {
    instance.userPaymentOrderInfoService = userPaymentOrderInfoServiceProvider.get();
  }
}
