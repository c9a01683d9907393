/*
 * Creates presenters. get() constructs an EnterNamePresenter with the view from viewProvider, then
 * runs the members injector to fill localStorage and registerTitleService before returning it.
 * Nothing is cached, so each call yields a new presenter.
 */
package com.brivono.android.ui.registration.entername;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnterNamePresenter_Factory implements Factory<EnterNamePresenter> {
  private final MembersInjector<EnterNamePresenter> membersInjector;
  private final Provider<EnterNameContract.View> viewProvider;
  public EnterNamePresenter_Factory(MembersInjector<EnterNamePresenter> membersInjector,
      Provider<EnterNameContract.View> viewProvider) {    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }
  @Override
  public EnterNamePresenter get() {
    // Construction comes before injection, so the presenter's injected fields are null inside its
    // constructor. injectMembers returns the same instance once its fields are set.
    return MembersInjectors.injectMembers(
        membersInjector, new EnterNamePresenter(viewProvider.get()));
  }
  public static Factory<EnterNamePresenter> create(
      MembersInjector<EnterNamePresenter> membersInjector,
      Provider<EnterNameContract.View> viewProvider) {
    return new EnterNamePresenter_Factory(membersInjector, viewProvider);
  }
}
