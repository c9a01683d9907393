/*
 * Supplies a ServiceInfoService by handing a Retrofit and a PhonePayLocalStorage, each taken from
 * its provider, to AppModule.provideServiceTabService. No instance is stored between calls, so
 * each get repeats both provider lookups and the module call.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.ServiceInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideServiceTabServiceFactory implements Factory<ServiceInfoService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideServiceTabServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ServiceInfoService get() {
    // Both providers are queried on every call, Retrofit first. A null return from the module
    // throws NullPointerException with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideServiceTabService(retrofitProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the object typed as Factory<ServiceInfoService>.
   */
  public static Factory<ServiceInfoService> create(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideServiceTabServiceFactory(module, retrofitProvider, localStorageProvider);
  }
}
