/*
 * Supplies an UpdatePhoneRemoteService by passing a Retrofit and a PhonePayLocalStorage from its
 * providers to AppModule.provideUpdatePhoneRemoteRepository. The class stores no built instance,
 * so each get call produces its result anew through the module.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.UpdatePhoneRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideUpdatePhoneRemoteRepositoryFactory implements Factory<UpdatePhoneRemoteService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideUpdatePhoneRemoteRepositoryFactory(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    // These asserts run only with JVM assertions enabled; without them a null is stored and
    // surfaces as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public UpdatePhoneRemoteService get() {
    // Arguments resolve left to right, Retrofit before local storage. A null from the module is
    // turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUpdatePhoneRemoteRepository(retrofitProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdatePhoneRemoteService> create(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideUpdatePhoneRemoteRepositoryFactory(module, retrofitProvider, localStorageProvider);
  }
}
