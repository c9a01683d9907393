/*
 * Exposes InsufficientPresenterModule's view binding as a Factory, reading the view from the
 * module on each get.
 */
package com.brivono.android.ui.pay.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InsufficientPresenterModule_ProvideInsufficientBalanceContractViewFactory
    implements Factory<InsufficientBalanceContract.View> {
  private static final boolean assertionsOff;

  private final InsufficientPresenterModule module;

  static {
    assertionsOff = true;
  }

  public InsufficientPresenterModule_ProvideInsufficientBalanceContractViewFactory(
      InsufficientPresenterModule module) {
    // This guard is skipped because assertionsOff is true. A null module is therefore stored and
    // only fails when get dereferences it.
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public InsufficientBalanceContract.View get() {
    // If the module holds a null view, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideInsufficientBalanceContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InsufficientBalanceContract.View> create(
      InsufficientPresenterModule module) {
    return new InsufficientPresenterModule_ProvideInsufficientBalanceContractViewFactory(module);
  }
}
