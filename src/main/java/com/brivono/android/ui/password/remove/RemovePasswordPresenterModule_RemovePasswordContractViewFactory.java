/*
 * Supplies the remove-password View by asking the module on every get(), with nothing cached. A
 * null from the module becomes a NullPointerException whose message says a non-@Nullable provider
 * returned null.
 */
package com.brivono.android.ui.password.remove;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemovePasswordPresenterModule_RemovePasswordContractViewFactory
    implements Factory<RemovePasswordContract.View> {

  private final RemovePasswordPresenterModule module;

  public RemovePasswordPresenterModule_RemovePasswordContractViewFactory(
      RemovePasswordPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RemovePasswordContract.View get() {
    return Preconditions.checkNotNull(
        module.RemovePasswordContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemovePasswordContract.View> create(RemovePasswordPresenterModule module) {
    return new RemovePasswordPresenterModule_RemovePasswordContractViewFactory(module);
  }
}
