/*
 * Builds ForgotPasswordPresenter objects. get() asks the view provider for the View and passes it
 * to the constructor. It then runs the members injector on the new presenter, so its @Inject
 * fields are filled before the caller receives it.
 */
package com.brivono.android.ui.password.forgot;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory
    implements Factory<ForgotPasswordPresenter> {

  private final MembersInjector<ForgotPasswordPresenter> membersInjector;

  private final Provider<ForgotPasswordContract.View> viewProvider;

  public ForgotPasswordPresenter_Factory(
      MembersInjector<ForgotPasswordPresenter> membersInjector,
      Provider<ForgotPasswordContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // A new presenter is made on each call and nothing is cached here, so any reuse depends on a
    // wrapping provider.
    return MembersInjectors.injectMembers(
        membersInjector, new ForgotPasswordPresenter(viewProvider.get()));
  }

  public static Factory<ForgotPasswordPresenter> create(
      MembersInjector<ForgotPasswordPresenter> membersInjector,
      Provider<ForgotPasswordContract.View> viewProvider) {
    return new ForgotPasswordPresenter_Factory(membersInjector, viewProvider);
  }
}
