/*
 * Supplies a RetryVerificationService by resolving a Retrofit and a PhonePayLocalStorage from the
 * held providers and passing both to AppModule.provideRetryVerificationRepository. The factory
 * keeps no result, so every get builds through the module again.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RetryVerificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetryVerificationRepositoryFactory implements Factory<RetryVerificationService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideRetryVerificationRepositoryFactory(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    // The asserts only fire with JVM assertions enabled; otherwise a null provider is kept and
    // shows up as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public RetryVerificationService get() {
    // Retrofit is resolved before local storage, following argument order. A null from the module
    // is turned into a NullPointerException, so get never returns null.
    return Preconditions.checkNotNull(
        module.provideRetryVerificationRepository(retrofitProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetryVerificationService> create(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideRetryVerificationRepositoryFactory(module, retrofitProvider, localStorageProvider);
  }
}
