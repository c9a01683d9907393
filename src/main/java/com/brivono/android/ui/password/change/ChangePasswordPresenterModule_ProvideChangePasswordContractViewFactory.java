/*
 * Dagger factory that gets the change-PIN view from the presenter module. Each get() calls the
 * module's provider method and rejects a null result.
 */
package com.brivono.android.ui.password.change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory
    implements Factory<ChangePasswordContract.View> {
  private final ChangePasswordPresenterModule module;

  public ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory(
      ChangePasswordPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChangePasswordContract.View get() {
    // Fails at once if the module holds no view instead of handing the presenter a null.
    return Preconditions.checkNotNull(
        module.provideChangePasswordContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePasswordContract.View>
      create(ChangePasswordPresenterModule module) {
    return new ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory(module);
  }
}
