/*
 * Builds a UserHistoryPresenter in two steps. The constructor receives the view from viewProvider,
 * then membersInjector fills the two service fields, so they are still null while the constructor
 * runs.
 */
package com.brivono.android.ui.p2p;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserHistoryPresenter_Factory implements Factory<UserHistoryPresenter> {
  private final MembersInjector<UserHistoryPresenter> membersInjector;

  private final Provider<UserHistoryContract.View> viewProvider;

  public UserHistoryPresenter_Factory(
      MembersInjector<UserHistoryPresenter> membersInjector,
      Provider<UserHistoryContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserHistoryPresenter get() {
    // The presenter is fully built before get returns. Calling a service from the constructor
    // would fail because injection happens afterwards.
    return MembersInjectors.injectMembers(
        membersInjector, new UserHistoryPresenter(viewProvider.get()));
  }

  public static Factory<UserHistoryPresenter> create(
      MembersInjector<UserHistoryPresenter> membersInjector,
      Provider<UserHistoryContract.View> viewProvider) {
    return new UserHistoryPresenter_Factory(membersInjector, viewProvider);
  }
}
