/*
 * Supplies a TransactionHistoryService by giving a Retrofit and a PhonePayLocalStorage from its
 * providers to AppModule.provideTransactionHistoryRepository. The factory keeps no result, so each
 * get call goes back through both providers and the module method.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.TransactionHistoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideTransactionHistoryRepositoryFactory implements Factory<TransactionHistoryService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideTransactionHistoryRepositoryFactory(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    // The asserts take effect only with JVM assertions on; otherwise a null provider is stored and
    // the failure moves to get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public TransactionHistoryService get() {
    // Retrofit is fetched before local storage, following argument order. A null from the module
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTransactionHistoryRepository(retrofitProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransactionHistoryService> create(AppModule module,
      Provider<Retrofit> retrofitProvider, Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideTransactionHistoryRepositoryFactory(module, retrofitProvider, localStorageProvider);
  }
}
