/*
 * Creates presenters in two steps: it constructs one with the view from viewProvider, then hands
 * it to the members injector to fill its @Inject fields. Each get builds a new instance.
 */
package com.brivono.android.ui.charge;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargeAccountPresenter_Factory implements Factory<ChargeAccountPresenter> {
  private final MembersInjector<ChargeAccountPresenter> membersInjector;
  private final Provider<ChargeAccountContract.View> viewProvider;

  public ChargeAccountPresenter_Factory(
      MembersInjector<ChargeAccountPresenter> membersInjector,
      Provider<ChargeAccountContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChargeAccountPresenter get() {  
    // The instance is fully injected before it is returned, so its storage and token service
    // fields are set when the activity receives it.
    return MembersInjectors.injectMembers(
        membersInjector, new ChargeAccountPresenter(viewProvider.get()));
  }

  public static Factory<ChargeAccountPresenter> create(
      MembersInjector<ChargeAccountPresenter> membersInjector,
      Provider<ChargeAccountContract.View> viewProvider) {  
    return new ChargeAccountPresenter_Factory(membersInjector, viewProvider);
  }
}
