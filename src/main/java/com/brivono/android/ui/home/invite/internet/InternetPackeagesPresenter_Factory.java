/*
 * Dagger factory for the presenter. Each get() builds a new presenter from the view supplied by
 * its provider, then runs the members injector on it. The order matters because the constructor
 * takes only the view, so packagesService stays null until injectMembers has finished.
 */
package com.brivono.android.ui.home.invite.internet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InternetPackeagesPresenter_Factory implements Factory<InternetPackeagesPresenter> {
  private final MembersInjector<InternetPackeagesPresenter> membersInjector;
  private final Provider<InternetPackeagesContract.View> viewProvider;

  public InternetPackeagesPresenter_Factory(
      MembersInjector<InternetPackeagesPresenter> membersInjector,
      Provider<InternetPackeagesContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public InternetPackeagesPresenter get() {  
    // injectMembers sets the service field on the new instance, and that instance is what get()
    // returns.
    return MembersInjectors.injectMembers(
        membersInjector, new InternetPackeagesPresenter(viewProvider.get()));
  }

  public static Factory<InternetPackeagesPresenter> create(
      MembersInjector<InternetPackeagesPresenter> membersInjector,
      Provider<InternetPackeagesContract.View> viewProvider) {  
    return new InternetPackeagesPresenter_Factory(membersInjector, viewProvider);
  }
}
