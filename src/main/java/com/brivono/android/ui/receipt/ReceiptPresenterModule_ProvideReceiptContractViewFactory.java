/*
 * Supplies ReceiptContract.View by asking the module on every get() call. A null from the module
 * is turned into a NullPointerException carrying the given message instead of being passed on.
 */
package com.brivono.android.ui.receipt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptPresenterModule_ProvideReceiptContractViewFactory
    implements Factory<ReceiptContract.View> {
  private final ReceiptPresenterModule module;

  public ReceiptPresenterModule_ProvideReceiptContractViewFactory(
      ReceiptPresenterModule module) {
    // Java assertions only run when enabled, so a null module is normally caught later, when get()
    // calls it.
    assert module != null;
    this.module = module;
  }

  @Override
  public ReceiptContract.View get() {
    return Preconditions.checkNotNull(
        module.provideReceiptContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReceiptContract.View> create(ReceiptPresenterModule module) {
    return new ReceiptPresenterModule_ProvideReceiptContractViewFactory(module);
  }
}
