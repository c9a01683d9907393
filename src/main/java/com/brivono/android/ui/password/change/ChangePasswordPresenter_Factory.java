/*
 * Dagger factory that makes a ChangePasswordPresenter. It first gets the view from its provider
 * and passes it to the constructor. Then it runs the members injector so that the pinService field
 * is set before the presenter is returned. Each get() creates a new presenter.
 */
package com.brivono.android.ui.password.change;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter>
      changePasswordPresenterMembersInjector;

  private final Provider<ChangePasswordContract.View> viewProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<ChangePasswordContract.View> viewProvider) {
    assert changePasswordPresenterMembersInjector != null;
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Constructor injection happens first and field injection second, so pinService is unset
    // inside the constructor.
    return MembersInjectors.injectMembers(
        changePasswordPresenterMembersInjector, new ChangePasswordPresenter(viewProvider.get()));
  }

  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<ChangePasswordContract.View> viewProvider) {
    return new ChangePasswordPresenter_Factory(
        changePasswordPresenterMembersInjector, viewProvider);
  }
}
