/*
 * Provides the contract view by asking the module on each get. If provideView returns null, this
 * raises a NullPointerException with the message below instead of passing null on to the
 * presenter.
 */
package com.brivono.android.ui.registration.entermobile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterMobilePresenterModule_ProvideEnterMobileContractViewFactory
    implements Factory<EnterMobileContract.View> {
  private final EnterMobilePresenterModule module;

  public EnterMobilePresenterModule_ProvideEnterMobileContractViewFactory(
      EnterMobilePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EnterMobileContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterMobileContract.View> create(EnterMobilePresenterModule module) {
    return new EnterMobilePresenterModule_ProvideEnterMobileContractViewFactory(module);
  }
}
