/*
 * Sets an EnterMobilePresenter's field-injected dependencies: local storage and the device and
 * phone services, each taken from its own provider. injectMembers sets all three at once, while
 * the static helpers set one field each. In the component these providers are cached, so every
 * presenter built from one component gets the same storage and service instances.
 */
package com.brivono.android.ui.registration.entermobile;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RegisterDeviceService;
import com.brivono.android.data.remote.retrofit.RegisterPhoneService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterMobilePresenter_MembersInjector
    implements MembersInjector<EnterMobilePresenter> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<RegisterDeviceService> registerDeviceServiceProvider;

  private final Provider<RegisterPhoneService> registerPhoneServiceProvider;

  public EnterMobilePresenter_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<RegisterDeviceService> registerDeviceServiceProvider,
      Provider<RegisterPhoneService> registerPhoneServiceProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert registerDeviceServiceProvider != null;
    this.registerDeviceServiceProvider = registerDeviceServiceProvider;
    assert registerPhoneServiceProvider != null;
    this.registerPhoneServiceProvider = registerPhoneServiceProvider;
  }

  public static MembersInjector<EnterMobilePresenter> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<RegisterDeviceService> registerDeviceServiceProvider,
      Provider<RegisterPhoneService> registerPhoneServiceProvider) {
    return new EnterMobilePresenter_MembersInjector(
        localStorageProvider, registerDeviceServiceProvider, registerPhoneServiceProvider);
  }

  @Override
  public void injectMembers(EnterMobilePresenter instance) {
    // A null presenter fails with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No assignment here depends on another, so each provider is read on its own.
    instance.localStorage = localStorageProvider.get();
    instance.registerDeviceService = registerDeviceServiceProvider.get();
    instance.registerPhoneService = registerPhoneServiceProvider.get();
  }

  /**
   * Single-field helper; unlike injectMembers it does not check instance for null.
   */
  public static void injectLocalStorage(
      EnterMobilePresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectRegisterDeviceRepository(
      EnterMobilePresenter instance,
      Provider<RegisterDeviceService> registerDeviceServiceProvider) {
    instance.registerDeviceService = registerDeviceServiceProvider.get();
  }

  public static void injectRegisterPhoneRepository(
      EnterMobilePresenter instance,
      Provider<RegisterPhoneService> registerPhoneServiceProvider) {
    instance.registerPhoneService = registerPhoneServiceProvider.get();
  }
}
