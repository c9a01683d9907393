/*
 * Builds an InviteMsgPresenter on each get(): it resolves the view and passes it to the
 * constructor, then runs the member injector to fill the service and storage fields before
 * returning. Because the fields are set after construction, the constructor sees them as null and
 * must not use them.
 */
package com.brivono.android.ui.home.invite.referral;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviteMsgPresenter_Factory implements Factory<InviteMsgPresenter> {
  private final MembersInjector<InviteMsgPresenter> membersInjector;

  private final Provider<InviteMsgContract.View> viewProvider;

  public InviteMsgPresenter_Factory(
      MembersInjector<InviteMsgPresenter> membersInjector,
      Provider<InviteMsgContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public InviteMsgPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new InviteMsgPresenter(viewProvider.get()));
  }

  public static Factory<InviteMsgPresenter> create(
      MembersInjector<InviteMsgPresenter> membersInjector,
      Provider<InviteMsgContract.View> viewProvider) {
    return new InviteMsgPresenter_Factory(membersInjector, viewProvider);
  }
}
