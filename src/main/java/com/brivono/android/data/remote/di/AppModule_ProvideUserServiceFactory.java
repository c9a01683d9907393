/*
 * Supplies a UserService by handing a Retrofit and a PhonePayLocalStorage from its providers to
 * AppModule.provideUserService. The class keeps no built instance, so every get call asks both
 * providers again and calls the module again.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideUserServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public UserService get() {
    // Both providers are queried on every call, Retrofit first. A null from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserService(retrofitProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the object typed as Factory<UserService>.
   */
  public static Factory<UserService> create(AppModule module, Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideUserServiceFactory(module, retrofitProvider, localStorageProvider);
  }
}
