/*
 * Adapts EnterPasswordPresenterModule.provideView to a Factory. Each get asks the module again and
 * rejects a null result with a NullPointerException carrying the given message, so a module built
 * with a null view fails when the presenter is created rather than later.
 */
package com.brivono.android.ui.password.enter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterPasswordPresenterModule_ProvideEnterPasswordContractViewFactory implements Factory<EnterPasswordContract.View> {
  private final EnterPasswordPresenterModule module;

  public EnterPasswordPresenterModule_ProvideEnterPasswordContractViewFactory(
      EnterPasswordPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EnterPasswordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterPasswordContract.View>
      create(EnterPasswordPresenterModule module) {
    return new EnterPasswordPresenterModule_ProvideEnterPasswordContractViewFactory(module);
  }
}
