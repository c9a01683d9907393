/*
 * Creates RemovePasswordPresenter objects. get() builds one with the View from its provider, then
 * runs the members injector so the storage and pin service fields are set before the presenter is
 * returned.
 */
package com.brivono.android.ui.password.remove;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RemovePasswordPresenter_Factory implements Factory<RemovePasswordPresenter> {

  private final MembersInjector<RemovePasswordPresenter> membersInjector;

  private final Provider<RemovePasswordContract.View> viewProvider;

  public RemovePasswordPresenter_Factory(
      MembersInjector<RemovePasswordPresenter> membersInjector,
      Provider<RemovePasswordContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public RemovePasswordPresenter get() {
    // There is no caching, so every call yields a distinct presenter and fetches the View again.
    return MembersInjectors.injectMembers(
        membersInjector, new RemovePasswordPresenter(viewProvider.get()));
  }

  public static Factory<RemovePasswordPresenter> create(
      MembersInjector<RemovePasswordPresenter> membersInjector,
      Provider<RemovePasswordContract.View> viewProvider) {
    return new RemovePasswordPresenter_Factory(membersInjector, viewProvider);
  }
}
