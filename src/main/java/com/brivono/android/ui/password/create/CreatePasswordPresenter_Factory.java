/*
 * Creates a new CreatePasswordPresenter on each get: it asks the view provider for the view,
 * passes it to the constructor, then runs the members injector to set the service and local
 * storage fields. The constructor takes only the view, so the injected fields exist only after
 * this second step.
 */
package com.brivono.android.ui.password.create;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreatePasswordPresenter_Factory implements Factory<CreatePasswordPresenter> {
  private final MembersInjector<CreatePasswordPresenter> membersInjector;

  private final Provider<CreatePasswordContract.View> viewProvider;

  public CreatePasswordPresenter_Factory(
      MembersInjector<CreatePasswordPresenter> membersInjector,
      Provider<CreatePasswordContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreatePasswordPresenter get() {
    // injectMembers returns the same instance once its fields are filled, so the fully injected
    // presenter is what get returns.
    return MembersInjectors.injectMembers(
        membersInjector, new CreatePasswordPresenter(viewProvider.get()));
  }

  public static Factory<CreatePasswordPresenter> create(
      MembersInjector<CreatePasswordPresenter> membersInjector,
      Provider<CreatePasswordContract.View> viewProvider) {
    return new CreatePasswordPresenter_Factory(membersInjector, viewProvider);
  }
}
