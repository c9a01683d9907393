/*
 * Adapts AppModule.provideChangeSecurityPinRepository to a Factory for ChangeSecurityPinService.
 * The constructor captures the module and the Retrofit and storage providers. Each get pulls a
 * current value from both providers and passes them to the module method. The factory stores no
 * instance itself, so any sharing of a single ChangeSecurityPinService depends on the instances
 * the module and providers hand back.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.ChangeSecurityPinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideChangeSecurityPinRepositoryFactory
  implements Factory<ChangeSecurityPinService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> storageProvider;

  public AppModule_ProvideChangeSecurityPinRepositoryFactory(
      AppModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> storageProvider) {
    // The asserts only run when Java assertions are enabled. Otherwise, a null provider surfaces
    // later, as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public ChangeSecurityPinService get() {
    // Java evaluates arguments left to right, so Retrofit is fetched before the storage. A null
    // from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideChangeSecurityPinRepository(retrofitProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, with the same arguments in the same order.
   */
  public static Factory<ChangeSecurityPinService> create(
      AppModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<PhonePayLocalStorage> storageProvider) {
    return new AppModule_ProvideChangeSecurityPinRepositoryFactory(
        module, retrofitProvider, storageProvider);
  }
}
