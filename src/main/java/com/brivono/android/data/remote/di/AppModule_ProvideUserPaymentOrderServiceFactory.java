/*
 * Supplies a UserPaymentOrderInfoService by taking a Retrofit and a PhonePayLocalStorage from its
 * providers and passing them to AppModule.provideUserPaymentOrderService. Nothing is cached, so
 * each get call repeats the provider lookups and the module call.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.UserPaymentOrderInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideUserPaymentOrderServiceFactory implements Factory<UserPaymentOrderInfoService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideUserPaymentOrderServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    // These asserts run only with JVM assertions enabled; with them off, a null is stored here and
    // fails later in get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public UserPaymentOrderInfoService get() {
    // Retrofit is resolved before local storage, following argument order. A null module result
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserPaymentOrderService(retrofitProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPaymentOrderInfoService> create(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideUserPaymentOrderServiceFactory(module, retrofitProvider, localStorageProvider);
  }
}
