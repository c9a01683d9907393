/*
 * Supplies a VerifyPhoneService by passing a Retrofit and a PhonePayLocalStorage from its
 * providers to AppModule.provideVerifyPhoneRepository. No result is stored between calls, so each
 * get goes back through both providers and the module method.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.VerifyPhoneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideVerifyPhoneRepositoryFactory implements Factory<VerifyPhoneService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideVerifyPhoneRepositoryFactory(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    // The null checks only fire with JVM assertions on; otherwise a null is accepted and fails on
    // the first get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public VerifyPhoneService get() {
    // checkNotNull turns a null module result into a NullPointerException with the message below,
    // so get never returns null.
    return Preconditions.checkNotNull(
        module.provideVerifyPhoneRepository(retrofitProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifyPhoneService> create(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideVerifyPhoneRepositoryFactory(module, retrofitProvider, localStorageProvider);
  }
}
