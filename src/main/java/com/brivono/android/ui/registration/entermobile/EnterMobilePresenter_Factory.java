/*
 * Creates presenters. get calls the constructor with the view from its provider, then runs the
 * members injector on the new instance to set local storage and both services, and returns that
 * same instance. Every get builds a new presenter, and constructor injection always comes before
 * field injection, so the injected fields are unset while the constructor runs.
 */
package com.brivono.android.ui.registration.entermobile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnterMobilePresenter_Factory implements Factory<EnterMobilePresenter> {
  private final MembersInjector<EnterMobilePresenter> enterMobilePresenterMembersInjector;

  private final Provider<EnterMobileContract.View> viewProvider;

  public EnterMobilePresenter_Factory(
      MembersInjector<EnterMobilePresenter> enterMobilePresenterMembersInjector,
      Provider<EnterMobileContract.View> viewProvider) {
    assert enterMobilePresenterMembersInjector != null;
    this.enterMobilePresenterMembersInjector = enterMobilePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EnterMobilePresenter get() {
    return MembersInjectors.injectMembers(
        enterMobilePresenterMembersInjector, new EnterMobilePresenter(viewProvider.get()));
  }

  public static Factory<EnterMobilePresenter> create(
      MembersInjector<EnterMobilePresenter> enterMobilePresenterMembersInjector,
      Provider<EnterMobileContract.View> viewProvider) {
    return new EnterMobilePresenter_Factory(enterMobilePresenterMembersInjector, viewProvider);
  }
}
