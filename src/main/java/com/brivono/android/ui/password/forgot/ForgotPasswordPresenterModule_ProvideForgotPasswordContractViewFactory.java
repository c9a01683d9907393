/*
 * Supplies the forgot-password View by calling the module's provider method on every get(), so
 * each request returns whatever the module holds at that moment. A null result becomes a
 * NullPointerException instead of being handed on.
 */
package com.brivono.android.ui.password.forgot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordPresenterModule_ProvideForgotPasswordContractViewFactory
    implements Factory<ForgotPasswordContract.View> {

  private final ForgotPasswordPresenterModule module;

  public ForgotPasswordPresenterModule_ProvideForgotPasswordContractViewFactory(
      ForgotPasswordPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ForgotPasswordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideForgotPasswordContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgotPasswordContract.View> create(ForgotPasswordPresenterModule module) {
    return new ForgotPasswordPresenterModule_ProvideForgotPasswordContractViewFactory(module);
  }
}
