/*
 * Supplies the View held by an EServiceGroupPresenterModule to whatever in the graph needs one,
 * such as the presenter factory.
 */
package com.brivono.android.ui.home.invite.internet.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EServiceGroupPresenterModule_ProvideEServiceGroupContractViewFactory
    implements Factory<EServiceGroupContract.View> {
  private final EServiceGroupPresenterModule module;

  public EServiceGroupPresenterModule_ProvideEServiceGroupContractViewFactory(
      EServiceGroupPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Asks the module on every call and throws NullPointerException with the quoted message if the
   * module returns null, for example when the module was built with a null view.
   */
  @Override
  public EServiceGroupContract.View get() {
    return Preconditions.checkNotNull(
        module.provideEServiceGroupContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EServiceGroupContract.View> create(EServiceGroupPresenterModule module) {
    return new EServiceGroupPresenterModule_ProvideEServiceGroupContractViewFactory(module);
  }
}
