/*
 * Adapts AppModule.provideEditIdRepository to a Factory for EditIdService. It captures the module
 * plus the Retrofit and storage providers, and each get passes fresh values from both providers to
 * the module method. It stores no result of its own.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.EditIdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideEditIdRepositoryFactory
  implements Factory<EditIdService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> storageProvider;

  public AppModule_ProvideEditIdRepositoryFactory(
      AppModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> storageProvider) {
    // These null checks disappear when Java assertions are disabled, which is the default.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public EditIdService get() {
    // Retrofit is fetched before storage. checkNotNull turns a null from the module into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideEditIdRepository(retrofitProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<EditIdService> create(
      AppModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> storageProvider) {
    return new AppModule_ProvideEditIdRepositoryFactory(
        module, retrofitProvider, storageProvider);
  }
}
