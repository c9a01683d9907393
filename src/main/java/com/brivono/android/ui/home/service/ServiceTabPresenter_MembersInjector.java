/*
 * Fills the two injected fields of a ServiceTabPresenter from its providers. injectMembers asks
 * each provider once and assigns the ServiceInfoService and the PhonePayLocalStorage directly,
 * while the static helpers set either field alone from a provider passed in. Instances are built
 * through create, which only calls the constructor.
 */
package com.brivono.android.ui.home.service;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.ServiceInfoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceTabPresenter_MembersInjector
    implements MembersInjector<ServiceTabPresenter> {
  private final Provider<ServiceInfoService> serviceInfoProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public ServiceTabPresenter_MembersInjector(
      Provider<ServiceInfoService> serviceInfoProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    // These checks act only when assertions are enabled; otherwise a null provider is stored and
    // first fails when injectMembers calls get on it.
    assert serviceInfoProvider != null;
    this.serviceInfoProvider = serviceInfoProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<ServiceTabPresenter> create(
      Provider<ServiceInfoService> serviceInfoProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    return new ServiceTabPresenter_MembersInjector(serviceInfoProvider, localStorageProvider);
  }

  @Override
  public void injectMembers(ServiceTabPresenter instance) {
    // A null target is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serviceInfoService = serviceInfoProvider.get();
    instance.localStorage = localStorageProvider.get();
  }

  /**
   * Assigns only serviceInfoService, asking the provider once, and unlike injectMembers it does
   * not check instance for null.
   */
  public static void injectServiceTabService(
      ServiceTabPresenter instance, Provider<ServiceInfoService> serviceInfoProvider) {
    instance.serviceInfoService = serviceInfoProvider.get();
  }

  public static void injectLocalStorage(
      ServiceTabPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
