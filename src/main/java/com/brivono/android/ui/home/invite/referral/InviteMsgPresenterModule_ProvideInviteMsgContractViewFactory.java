/*
 * Supplies the view by calling the module's provider method on every get(), so each call returns
 * the module's one stored view. A null from the module fails with a NullPointerException carrying
 * the non-@Nullable message rather than passing null into the presenter.
 */
package com.brivono.android.ui.home.invite.referral;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteMsgPresenterModule_ProvideInviteMsgContractViewFactory implements Factory<InviteMsgContract.View> {
  private final InviteMsgPresenterModule module;

  public InviteMsgPresenterModule_ProvideInviteMsgContractViewFactory(InviteMsgPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InviteMsgContract.View get() {
    return Preconditions.checkNotNull(
        module.provideInviteMsgContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteMsgContract.View> create(InviteMsgPresenterModule module) {
    return new InviteMsgPresenterModule_ProvideInviteMsgContractViewFactory(module);
  }
}
