/*
 * Fills a ServiceTabFragment's injected fields: the base fragment's local storage through the base
 * injector, then the presenter from its provider. In this component's wiring, each injectMembers
 * call gets a newly built presenter.
 */
package com.brivono.android.ui.home.service;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceTabFragment_MembersInjector implements MembersInjector<ServiceTabFragment> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<ServiceTabPresenter> presenterProvider;

  public ServiceTabFragment_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<ServiceTabPresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceTabFragment> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<ServiceTabPresenter> presenterProvider) {
    return new ServiceTabFragment_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ServiceTabFragment instance) {
    // A null fragment is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PhonepayFragment_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static helper that sets only the presenter field, leaving local storage untouched.
   */
  public static void injectPresenter(
      ServiceTabFragment instance, Provider<ServiceTabPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
