/*
 * Factory that supplies the contract view by asking the module on each get() call. A null from the
 * module is rejected with a NullPointerException carrying the message below, rather than being
 * passed on to the presenter's constructor. The static create method is the usual way to build it.
 */
package com.brivono.android.ui.home.transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionHistoryPresenterModule_ProvideTransactionHistoryContractViewFactory
    implements Factory<TransactionHistoryContract.View> {
  private final TransactionHistoryPresenterModule module;

  public TransactionHistoryPresenterModule_ProvideTransactionHistoryContractViewFactory(
      TransactionHistoryPresenterModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TransactionHistoryContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTransactionHistoryContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransactionHistoryContract.View> create(
      TransactionHistoryPresenterModule module) {
    return new TransactionHistoryPresenterModule_ProvideTransactionHistoryContractViewFactory(
        module);
  }
}
