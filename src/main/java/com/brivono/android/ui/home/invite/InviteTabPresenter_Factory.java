/*
 * Builds an InviteTabPresenter in two steps: it calls the constructor with the view from the
 * provider, then has the members injector fill the presenter's @Inject fields. Because the fields
 * are set only after the constructor returns, the constructor must not use localStorage or either
 * service. Each get call builds a new presenter.
 */
package com.brivono.android.ui.home.invite;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviteTabPresenter_Factory implements Factory<InviteTabPresenter> {
  private final MembersInjector<InviteTabPresenter> membersInjector;
  private final Provider<InviteTabContract.View> viewProvider;

  public InviteTabPresenter_Factory(
      MembersInjector<InviteTabPresenter> membersInjector,
      Provider<InviteTabContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public InviteTabPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new InviteTabPresenter(viewProvider.get()));
  }

  public static Factory<InviteTabPresenter> create(
      MembersInjector<InviteTabPresenter> membersInjector,
      Provider<InviteTabContract.View> viewProvider) {
    return new InviteTabPresenter_Factory(membersInjector, viewProvider);
  }
}
