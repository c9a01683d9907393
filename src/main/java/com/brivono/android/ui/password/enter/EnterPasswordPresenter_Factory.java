/*
 * Creates EnterPasswordPresenter instances. get takes a view from viewProvider, constructs the
 * presenter with it, then runs the members injector to set its service field before returning it.
 * Nothing caches the result, so each get yields a new presenter.
 */
package com.brivono.android.ui.password.enter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnterPasswordPresenter_Factory implements Factory<EnterPasswordPresenter> {
  private final MembersInjector<EnterPasswordPresenter> membersInjector;

  private final Provider<EnterPasswordContract.View> viewProvider;

  public EnterPasswordPresenter_Factory(
      MembersInjector<EnterPasswordPresenter> membersInjector,
      Provider<EnterPasswordContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Injection runs after the constructor, so the service field is still null while the constructor
   * runs.
   */
  @Override
  public EnterPasswordPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new EnterPasswordPresenter(viewProvider.get()));
  }

  public static Factory<EnterPasswordPresenter> create(
      MembersInjector<EnterPasswordPresenter> membersInjector,
      Provider<EnterPasswordContract.View> viewProvider) {
    return new EnterPasswordPresenter_Factory(membersInjector, viewProvider);
  }
}
