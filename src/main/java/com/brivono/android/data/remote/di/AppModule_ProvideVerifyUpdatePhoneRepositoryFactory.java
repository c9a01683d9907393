/*
 * Supplies VerifyUpdatePhoneService instances for Dagger by delegating to
 * AppModule.provideVerifyUpdatePhoneRepository with the current Retrofit and PhonePayLocalStorage
 * values from its two providers. Instances come from the constructor or the static create method,
 * and get does the work on each call.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.VerifyUpdatePhoneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideVerifyUpdatePhoneRepositoryFactory implements Factory<VerifyUpdatePhoneService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideVerifyUpdatePhoneRepositoryFactory(
      AppModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public VerifyUpdatePhoneService get() {  
    // Nothing is cached: each get asks both providers again and calls the module, and a null from
    // the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideVerifyUpdatePhoneRepository(retrofitProvider.get(), localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifyUpdatePhoneService> create(
      AppModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {  
    return new AppModule_ProvideVerifyUpdatePhoneRepositoryFactory(module, retrofitProvider, localStorageProvider); 
  }
}
