/*
 * Fills the presenter's three injected fields, the transaction history service, the loyalty cards
 * service and the local storage, from their providers. It runs after the presenter's constructor,
 * so those fields become usable only once injectMembers has returned. Each call asks every
 * provider again; whether that yields a shared or a new object depends on how the provider was
 * bound. The static inject methods set one field each, for callers that need just that field
 * filled.
 */
package com.brivono.android.ui.home.transaction;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.LoyaltyCardsService;
import com.brivono.android.data.remote.retrofit.TransactionHistoryService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionHistoryPresenter_MembersInjector
    implements MembersInjector<TransactionHistoryPresenter> {
  private final Provider<TransactionHistoryService> transactionHistoryServiceProvider;

  private final Provider<LoyaltyCardsService> loyaltyCardsServiceProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public TransactionHistoryPresenter_MembersInjector(
      Provider<TransactionHistoryService> transactionHistoryServiceProvider,
      Provider<LoyaltyCardsService> loyaltyCardsServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, at
    // injectMembers.
    assert transactionHistoryServiceProvider != null;
    this.transactionHistoryServiceProvider = transactionHistoryServiceProvider;
    assert loyaltyCardsServiceProvider != null;
    this.loyaltyCardsServiceProvider = loyaltyCardsServiceProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public void injectMembers(TransactionHistoryPresenter instance) {
    // Rejects a null instance before any provider is called, so no dependency is requested for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.transactionHistoryService = transactionHistoryServiceProvider.get();
    instance.loyaltyCardsService = loyaltyCardsServiceProvider.get();
    instance.localStorage = localStorageProvider.get();
  }

  public static MembersInjector<TransactionHistoryPresenter> create(
      Provider<TransactionHistoryService> transactionHistoryServiceProvider,
      Provider<LoyaltyCardsService> loyaltyCardsServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    return new TransactionHistoryPresenter_MembersInjector(
        transactionHistoryServiceProvider, loyaltyCardsServiceProvider, localStorageProvider);
  }

  /**
   * Sets the transaction history service field despite the method's name; it takes one get() from
   * the provider.
   */
  public static void injectTransactionHistoryRepository(
      TransactionHistoryPresenter instance,
      Provider<TransactionHistoryService> transactionHistoryServiceProvider) {
    instance.transactionHistoryService = transactionHistoryServiceProvider.get();
  }

  public static void injectLoyaltyCardsService(
      TransactionHistoryPresenter instance,
      Provider<LoyaltyCardsService> loyaltyCardsServiceProvider) {
    instance.loyaltyCardsService = loyaltyCardsServiceProvider.get();
  }

  public static void injectLocalStorage(
      TransactionHistoryPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
