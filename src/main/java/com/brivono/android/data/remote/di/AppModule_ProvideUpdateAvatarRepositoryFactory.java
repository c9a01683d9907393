/*
 * Supplies an UpdateAvatarService by taking a Retrofit and a PhonePayLocalStorage from its
 * providers and passing them to AppModule.provideUpdateAvatarRepository. Nothing is cached, so
 * every get call repeats the provider lookups and the module call.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.UpdateAvatarService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideUpdateAvatarRepositoryFactory implements Factory<UpdateAvatarService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideUpdateAvatarRepositoryFactory(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public UpdateAvatarService get() {
    // Rejects a null return with a NullPointerException carrying the message below, so callers of
    // get never receive null.
    return Preconditions.checkNotNull(
        module.provideUpdateAvatarRepository(retrofitProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the object typed as
   * Factory<UpdateAvatarService>.
   */
  public static Factory<UpdateAvatarService> create(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideUpdateAvatarRepositoryFactory(module, retrofitProvider, localStorageProvider);
  }
}
