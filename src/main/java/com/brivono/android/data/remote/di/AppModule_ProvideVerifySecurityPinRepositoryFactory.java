/*
 * Supplies a VerifySecurityPinService by handing a Retrofit and a PhonePayLocalStorage from its
 * providers to AppModule.provideVerifySecurityPinRepository. The factory caches nothing, so every
 * get call repeats both provider lookups and the module call.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.VerifySecurityPinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideVerifySecurityPinRepositoryFactory implements Factory<VerifySecurityPinService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideVerifySecurityPinRepositoryFactory(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    // These asserts take effect only with JVM assertions enabled; without them a null provider is
    // stored and fails when get runs.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public VerifySecurityPinService get() {
    // Retrofit is fetched before local storage, following argument order. A null from the module
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideVerifySecurityPinRepository(retrofitProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifySecurityPinService> create(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideVerifySecurityPinRepositoryFactory(module, retrofitProvider, localStorageProvider);
  }
}
