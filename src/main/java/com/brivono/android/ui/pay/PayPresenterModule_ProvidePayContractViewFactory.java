/*
 * Supplies the pay screen's view to the object graph by asking PayPresenterModule for it on every
 * get call and refusing a null result.
 */
package com.brivono.android.ui.pay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayPresenterModule_ProvidePayContractViewFactory implements Factory<PayContract.View> {
  private static final boolean assertionsOff;

  private final PayPresenterModule module;

  static {
    assertionsOff = true;
  }

  public PayPresenterModule_ProvidePayContractViewFactory(PayPresenterModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public PayContract.View get() {
    // Calls provideView again on each get. A null return makes checkNotNull throw a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayContract.View> create(PayPresenterModule module) {
    return new PayPresenterModule_ProvidePayContractViewFactory(module);
  }
}
