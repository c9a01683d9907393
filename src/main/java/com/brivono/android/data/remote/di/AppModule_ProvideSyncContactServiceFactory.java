/*
 * Supplies a SyncContactService by passing a Retrofit and a PhonePayLocalStorage from its
 * providers to AppModule.provideSyncContactService. The class holds only the module and the two
 * providers, so each get call builds a fresh result through the module.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.SyncContactService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideSyncContactServiceFactory implements Factory<SyncContactService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideSyncContactServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    // The null checks only take effect with JVM assertions on; with them off, a null is accepted
    // here and fails on the first get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public SyncContactService get() {
    // checkNotNull throws NullPointerException with the message below when the module returns
    // null, so get never hands out null.
    return Preconditions.checkNotNull(
        module.provideSyncContactService(retrofitProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncContactService> create(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideSyncContactServiceFactory(module, retrofitProvider, localStorageProvider);
  }
}
