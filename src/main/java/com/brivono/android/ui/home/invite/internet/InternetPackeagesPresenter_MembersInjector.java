/*
 * Dagger members injector that fills the presenter's one field-injected dependency, the packages
 * service, from its provider; the presenter factory runs it right after construction.
 */
package com.brivono.android.ui.home.invite.internet;

import com.brivono.android.data.remote.retrofit.GetInternetPackagesListService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternetPackeagesPresenter_MembersInjector implements MembersInjector<InternetPackeagesPresenter> {
  private final Provider<GetInternetPackagesListService> packagesServiceProvider;

  public InternetPackeagesPresenter_MembersInjector(
      Provider<GetInternetPackagesListService> packagesServiceProvider) {  
    assert packagesServiceProvider != null;
    this.packagesServiceProvider = packagesServiceProvider;
  }

  public static MembersInjector<InternetPackeagesPresenter> create(
      Provider<GetInternetPackagesListService> packagesServiceProvider) {  
    return new InternetPackeagesPresenter_MembersInjector(packagesServiceProvider);
  }

  @Override
  public void injectMembers(InternetPackeagesPresenter instance) {  
    // A null presenter is rejected with a NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.packagesService = packagesServiceProvider.get();
  }

  /**
   * Static form that sets the same single field on a given instance from the provider passed in.
   */
  public static void injectGetInternetPackagesListService(
      InternetPackeagesPresenter instance,
      Provider<GetInternetPackagesListService> packagesServiceProvider) {  
    instance.packagesService = packagesServiceProvider.get();
  }
}
