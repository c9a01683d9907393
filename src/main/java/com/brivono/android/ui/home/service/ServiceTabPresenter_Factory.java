/*
 * Creates a ServiceTabPresenter by passing the provided view to its constructor and then running
 * the members injector to set the service and local-storage fields. Each get returns a new
 * instance. Those fields are therefore unset inside the constructor and only usable once get
 * returns.
 */
package com.brivono.android.ui.home.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServiceTabPresenter_Factory implements Factory<ServiceTabPresenter> {
  private final MembersInjector<ServiceTabPresenter> membersInjector;

  private final Provider<ServiceTabContract.View> viewProvider;

  public ServiceTabPresenter_Factory(
      MembersInjector<ServiceTabPresenter> membersInjector,
      Provider<ServiceTabContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ServiceTabPresenter get() {
    // Construction comes first; field injection then runs on the finished object before it is
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector, new ServiceTabPresenter(viewProvider.get()));
  }

  public static Factory<ServiceTabPresenter> create(
      MembersInjector<ServiceTabPresenter> membersInjector,
      Provider<ServiceTabContract.View> viewProvider) {
    return new ServiceTabPresenter_Factory(membersInjector, viewProvider);
  }
}
