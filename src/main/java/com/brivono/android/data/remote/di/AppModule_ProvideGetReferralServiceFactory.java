package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetReferralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideGetReferralServiceFactory implements Factory<GetReferralService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> storageProvider;

  public AppModule_ProvideGetReferralServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> storageProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public GetReferralService get() {
    return Preconditions.checkNotNull(
        module.provideGetReferralService(retrofitProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetReferralService> create(AppModule module, Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> storageProvider) {
    return new AppModule_ProvideGetReferralServiceFactory(module, retrofitProvider, storageProvider);
  }
}
