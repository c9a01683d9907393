/*
 * Supplies the view held by a VerifyPhonePresenterModule as a Factory, asking the module on each
 * get and rejecting a null result.
 */
package com.brivono.android.ui.registration.verifymobile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyPhonePresenterModule_ProvideVerifyPhoneContractViewFactory implements Factory<VerifyPhoneContract.View> {
  private final VerifyPhonePresenterModule module;

  public VerifyPhonePresenterModule_ProvideVerifyPhoneContractViewFactory(
      VerifyPhonePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VerifyPhoneContract.View get() {
    // A null from the module throws NullPointerException with this message, because the provides
    // method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideVerifyPhoneContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifyPhoneContract.View> create(VerifyPhonePresenterModule module) {
    return new VerifyPhonePresenterModule_ProvideVerifyPhoneContractViewFactory(module);
  }
}
