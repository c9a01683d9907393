/*
 * Adapts AppModule.provideCreateSecurityPinRepository to a Factory for CreateSecurityPinService.
 * The module and two providers are captured in the constructor. Each get asks the Retrofit
 * provider and then the storage provider for values and passes both to the module. No result is
 * stored here, so the factory only reuses an object when the providers and the module return the
 * same one.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.CreateSecurityPinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideCreateSecurityPinRepositoryFactory
  implements Factory<CreateSecurityPinService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> storageProvider;

  public AppModule_ProvideCreateSecurityPinRepositoryFactory(
      AppModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> storageProvider) {
    // Effective only with Java assertions enabled. Without them, null arguments pass through
    // unchecked.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public CreateSecurityPinService get() {
    // The providers are queried on every call, Retrofit first. A null returned from the module
    // triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCreateSecurityPinRepository(retrofitProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static Factory<CreateSecurityPinService> create(
      AppModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> storageProvider) {
    return new AppModule_ProvideCreateSecurityPinRepositoryFactory(
        module, retrofitProvider, storageProvider);
  }
}
