/*
 * Supplies InviteTabContract.View by asking the module on each get call. A null from the module
 * makes Preconditions.checkNotNull throw a NullPointerException with the given message, so a
 * module built with a null view fails here rather than later.
 */
package com.brivono.android.ui.home.invite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteTabPresenterModule_ProvideInviteTabContractViewFactory
    implements Factory<InviteTabContract.View> {
  private final InviteTabPresenterModule module;

  public InviteTabPresenterModule_ProvideInviteTabContractViewFactory(
      InviteTabPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InviteTabContract.View get() {
    return Preconditions.checkNotNull(
        module.provideInviteTabContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteTabContract.View> create(InviteTabPresenterModule module) {
    return new InviteTabPresenterModule_ProvideInviteTabContractViewFactory(module);
  }
}
