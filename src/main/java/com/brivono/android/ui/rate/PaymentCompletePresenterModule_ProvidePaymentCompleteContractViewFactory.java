/*
 * Supplies the screen's View to the injector by asking the module for it on every get call and
 * rejecting a null result with an exception.
 */
package com.brivono.android.ui.rate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentCompletePresenterModule_ProvidePaymentCompleteContractViewFactory
    implements Factory<PaymentCompleteContract.View> {
  private final PaymentCompletePresenterModule module;

  public PaymentCompletePresenterModule_ProvidePaymentCompleteContractViewFactory(
      PaymentCompletePresenterModule module) {
    // The module is required; with assertions enabled a null one fails here rather than on the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public PaymentCompleteContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentCompleteContract.View> create(PaymentCompletePresenterModule module) {
    return new PaymentCompletePresenterModule_ProvidePaymentCompleteContractViewFactory(module);
  }
}
