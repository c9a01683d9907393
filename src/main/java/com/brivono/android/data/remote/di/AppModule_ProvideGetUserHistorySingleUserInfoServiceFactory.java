package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetUserHistorySingleUserInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideGetUserHistorySingleUserInfoServiceFactory implements Factory<GetUserHistorySingleUserInfoService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> storageProvider;

  public AppModule_ProvideGetUserHistorySingleUserInfoServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> storageProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public GetUserHistorySingleUserInfoService get() {
    return Preconditions.checkNotNull(
        module.provideGetUserHistorySingleUserInfoService(retrofitProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetUserHistorySingleUserInfoService> create(AppModule module, Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> storageProvider) {
    return new AppModule_ProvideGetUserHistorySingleUserInfoServiceFactory(module, retrofitProvider, storageProvider);
  }
}
