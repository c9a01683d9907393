/*
 * Factory that supplies PaymentEngagementContract.View by calling the module's provide method each
 * time get is called. The provide method is not marked nullable, so get throws with the shown
 * message if the module holds a null view. A null passed to the module constructor therefore fails
 * only at injection time.
 */
package com.brivono.android.ui.pay.engagement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentEngagementPresenterModule_ProvidePaymentEngagementContractViewFactory implements Factory<PaymentEngagementContract.View> {
  private final PaymentEngagementPresenterModule module;

  public PaymentEngagementPresenterModule_ProvidePaymentEngagementContractViewFactory(PaymentEngagementPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PaymentEngagementContract.View get() {
    return Preconditions.checkNotNull(
        module.providePaymentEngagementContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentEngagementContract.View> create(PaymentEngagementPresenterModule module) {
    return new PaymentEngagementPresenterModule_ProvidePaymentEngagementContractViewFactory(module);
  }
}
