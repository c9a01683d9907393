/*
 * Creates a presenter with the View from the view provider, then runs the members injector to fill
 * the presenter's field-injected storage and service before returning it.
 */
package com.brivono.android.ui.home.invite.internet.dialog;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EServiceGroupPresenter_Factory implements Factory<EServiceGroupPresenter> {
  private final MembersInjector<EServiceGroupPresenter> membersInjector;

  private final Provider<EServiceGroupContract.View> viewProvider;

  public EServiceGroupPresenter_Factory(
      MembersInjector<EServiceGroupPresenter> membersInjector,
      Provider<EServiceGroupContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call builds and injects a new presenter, so a caller that needs one shared instance must
   * keep the first result.
   */
  @Override
  public EServiceGroupPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new EServiceGroupPresenter(viewProvider.get()));
  }

  public static Factory<EServiceGroupPresenter> create(
      MembersInjector<EServiceGroupPresenter> membersInjector,
      Provider<EServiceGroupContract.View> viewProvider) {
    return new EServiceGroupPresenter_Factory(membersInjector, viewProvider);
  }
}
