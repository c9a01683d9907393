package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GenerateTransactionTokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideGenerateTransactionTokenRepositoryFactory implements Factory<GenerateTransactionTokenService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> storageProvider;

  public AppModule_ProvideGenerateTransactionTokenRepositoryFactory(AppModule module, Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> storageProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public GenerateTransactionTokenService get() {
    return Preconditions.checkNotNull(
        module.provideGenerateTransactionTokenRepository(retrofitProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GenerateTransactionTokenService> create(AppModule module, Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> storageProvider) {
    return new AppModule_ProvideGenerateTransactionTokenRepositoryFactory(module, retrofitProvider, storageProvider);
  }
}
