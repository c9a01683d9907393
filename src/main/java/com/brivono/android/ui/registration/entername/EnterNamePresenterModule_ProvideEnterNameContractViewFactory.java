/*
 * Returns the view held by EnterNamePresenterModule on each get(). It throws NullPointerException
 * if the module holds null, since provideView is not marked @Nullable.
 */
package com.brivono.android.ui.registration.entername;

import dagger.internal.Factory;

public final class EnterNamePresenterModule_ProvideEnterNameContractViewFactory implements Factory<EnterNameContract.View> {
  private final EnterNamePresenterModule module;
  public EnterNamePresenterModule_ProvideEnterNameContractViewFactory(EnterNamePresenterModule module) {
    assert module != null;
    this.module = module;
  }
  @Override
  public EnterNameContract.View get() {
    EnterNameContract.View provided = module.provideView();
    // A module built with a null view still passes build(); the failure surfaces here, when the
    // first presenter is created.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  public static Factory<EnterNameContract.View> create(EnterNamePresenterModule module) {
    return new EnterNamePresenterModule_ProvideEnterNameContractViewFactory(module);
  }
}
