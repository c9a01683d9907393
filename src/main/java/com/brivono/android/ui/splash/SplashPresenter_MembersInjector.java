/*
 * Sets the five dependency fields of a SplashPresenter from Dagger providers. create builds an
 * injector that holds one provider per field, and injectMembers asks each provider for a value and
 * writes it straight into the presenter, so those fields must be visible from this package. The
 * static inject methods set a single field from a provider passed in, without the null check on
 * the instance that injectMembers makes.
 */
package com.brivono.android.ui.splash;

import android.content.Context;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.ForceUpdateService;
import com.brivono.android.data.remote.retrofit.RegisterDeviceService;
import com.brivono.android.util.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers for the whole injector lifetime and calls get() on each one every time
 * injectMembers runs.
 */
public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<RegisterDeviceService> registerDeviceServiceProvider;
  private final Provider<ForceUpdateService> forceUpdateServiceProvider;
  private final Provider<PhonePayLocalStorage> localStorageProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;

  public SplashPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<RegisterDeviceService> registerDeviceServiceProvider,
      Provider<ForceUpdateService> forceUpdateServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<DeviceInfo> deviceInfoProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at the first injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert registerDeviceServiceProvider != null;
    this.registerDeviceServiceProvider = registerDeviceServiceProvider;  
    assert forceUpdateServiceProvider != null;
    this.forceUpdateServiceProvider = forceUpdateServiceProvider;  
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;  
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Factory used in place of the constructor. It takes the same five providers in the same order.
   */
  public static MembersInjector<SplashPresenter> create(
      Provider<Context> contextProvider,
      Provider<RegisterDeviceService> registerDeviceServiceProvider,
      Provider<ForceUpdateService> forceUpdateServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<DeviceInfo> deviceInfoProvider) {  
      return new SplashPresenter_MembersInjector(contextProvider, registerDeviceServiceProvider, forceUpdateServiceProvider, localStorageProvider, deviceInfoProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // Rejects null with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs once per injection. Whether two presenters receive the same object depends
    // on how the provider is scoped.
    instance.context = contextProvider.get();
    instance.registerDeviceService = registerDeviceServiceProvider.get();
    instance.forceUpdateService = forceUpdateServiceProvider.get();
    instance.localStorage = localStorageProvider.get();
    instance.deviceInfo = deviceInfoProvider.get();
  }

  /**
   * Sets only this field. A null instance fails here with a plain NullPointerException rather than
   * the message used in injectMembers.
   */
  public static void injectContext(SplashPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectRegisterDeviceRepository(SplashPresenter instance, Provider<RegisterDeviceService> registerDeviceServiceProvider) {
    instance.registerDeviceService = registerDeviceServiceProvider.get();
  }

  public static void injectForceUpdateRepository(SplashPresenter instance, Provider<ForceUpdateService> forceUpdateServiceProvider) {
    instance.forceUpdateService = forceUpdateServiceProvider.get();
  }

  public static void injectLocalStorage(SplashPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectDeviceInfo(SplashPresenter instance, Provider<DeviceInfo> deviceInfoProvider) {
    instance.deviceInfo = deviceInfoProvider.get();
  }
}
