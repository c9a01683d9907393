/*
 * Supplies an UploadAvatarService by passing a Retrofit and a PhonePayLocalStorage from its
 * providers to AppModule.provideUploadAvatarRepository. No instance is kept, so each get call goes
 * through both providers and the module again.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.UploadAvatarService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideUploadAvatarRepositoryFactory implements Factory<UploadAvatarService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideUploadAvatarRepositoryFactory(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public UploadAvatarService get() {
    // A null from the module becomes a NullPointerException with the message below, so get never
    // returns null.
    return Preconditions.checkNotNull(
        module.provideUploadAvatarRepository(retrofitProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the object typed as
   * Factory<UploadAvatarService>.
   */
  public static Factory<UploadAvatarService> create(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideUploadAvatarRepositoryFactory(module, retrofitProvider, localStorageProvider);
  }
}
