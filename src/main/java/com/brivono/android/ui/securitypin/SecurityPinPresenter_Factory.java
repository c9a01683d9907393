/*
 * Dagger factory that creates a new SecurityPinPresenter on every get call. It builds the
 * presenter with the provided view and then runs the members injector to fill its @Inject fields.
 * Nothing is cached here, so whether instances are shared depends on how the caller wraps this
 * provider.
 */
package com.brivono.android.ui.securitypin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SecurityPinPresenter_Factory implements Factory<SecurityPinPresenter> {
  private final MembersInjector<SecurityPinPresenter> membersInjector;

  private final Provider<SecurityPinContract.View> viewProvider;

  public SecurityPinPresenter_Factory(
      MembersInjector<SecurityPinPresenter> membersInjector,
      Provider<SecurityPinContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SecurityPinPresenter get() {
    // The constructor runs first and field injection second. MembersInjectors.injectMembers
    // returns the instance it injected, so the caller receives a fully populated presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new SecurityPinPresenter(viewProvider.get()));
  }

  public static Factory<SecurityPinPresenter> create(
      MembersInjector<SecurityPinPresenter> membersInjector,
      Provider<SecurityPinContract.View> viewProvider) {
    return new SecurityPinPresenter_Factory(membersInjector, viewProvider);
  }
}
