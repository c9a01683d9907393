/*
 * Supplies the view held by UserHistoryPresenterModule as a Dagger Factory. Each get asks the
 * module again and throws if the module returns null, so the presenter never receives a null view.
 */
package com.brivono.android.ui.p2p;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserHistoryPresenterModule_ProvideUserHistoryContractViewFactory
    implements Factory<UserHistoryContract.View> {
  private final UserHistoryPresenterModule module;

  public UserHistoryPresenterModule_ProvideUserHistoryContractViewFactory(
      UserHistoryPresenterModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public UserHistoryContract.View get() {
    return Preconditions.checkNotNull(
        module.provideUserHistoryContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserHistoryContract.View> create(UserHistoryPresenterModule module) {
    return new UserHistoryPresenterModule_ProvideUserHistoryContractViewFactory(module);
  }
}
