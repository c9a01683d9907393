/*
 * Builds a presenter in two steps: it calls the constructor with the view taken from the provider,
 * then passes the new instance to the members injector to fill its injected fields. Because of
 * this order, the service and storage fields are still null while the constructor runs. Each get()
 * call returns a new presenter.
 */
package com.brivono.android.ui.home.transaction;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransactionHistoryPresenter_Factory
    implements Factory<TransactionHistoryPresenter> {
  private final MembersInjector<TransactionHistoryPresenter> membersInjector;

  private final Provider<TransactionHistoryContract.View> providerProvider;

  public TransactionHistoryPresenter_Factory(
      MembersInjector<TransactionHistoryPresenter> membersInjector,
      Provider<TransactionHistoryContract.View> providerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public TransactionHistoryPresenter get() {
    // injectMembers returns the same instance once its fields are set, which is what get() hands
    // back.
    return MembersInjectors.injectMembers(
        membersInjector, new TransactionHistoryPresenter(providerProvider.get()));
  }

  public static Factory<TransactionHistoryPresenter> create(
      MembersInjector<TransactionHistoryPresenter> membersInjector,
      Provider<TransactionHistoryContract.View> providerProvider) {
    return new TransactionHistoryPresenter_Factory(membersInjector, providerProvider);
  }
}
