/*
 * Supplies the view held by ChargeAccountPresenterModule wherever ChargeAccountContract.View is
 * needed, such as the presenter's constructor.
 */
package com.brivono.android.ui.charge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChargeAccountPresenterModule_ProvideChargeAccountContractViewFactory
    implements Factory<ChargeAccountContract.View> {
  private final ChargeAccountPresenterModule module;

  public ChargeAccountPresenterModule_ProvideChargeAccountContractViewFactory(
      ChargeAccountPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ChargeAccountContract.View get() {  
    // The provider method is not marked nullable, so a null view is rejected with a
    // NullPointerException carrying this message instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideChargeAccountContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChargeAccountContract.View> create(ChargeAccountPresenterModule module) {  
    return new ChargeAccountPresenterModule_ProvideChargeAccountContractViewFactory(module);
  }
}
