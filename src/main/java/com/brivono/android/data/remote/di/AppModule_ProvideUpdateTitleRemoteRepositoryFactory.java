/*
 * Supplies an UpdateTitleRemoteService by handing a Retrofit and a PhonePayLocalStorage from its
 * providers to AppModule.provideUpdateTitleRemoteRepository. The factory holds no result between
 * calls, so every get asks both providers again and reruns the module method.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.UpdateTitleRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideUpdateTitleRemoteRepositoryFactory implements Factory<UpdateTitleRemoteService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideUpdateTitleRemoteRepositoryFactory(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    // The null checks fire only with JVM assertions on; otherwise a null provider is kept and
    // fails when get first runs.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public UpdateTitleRemoteService get() {
    // Retrofit is fetched before local storage. If the module returns null, checkNotNull throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUpdateTitleRemoteRepository(retrofitProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateTitleRemoteService> create(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideUpdateTitleRemoteRepositoryFactory(module, retrofitProvider, localStorageProvider);
  }
}
