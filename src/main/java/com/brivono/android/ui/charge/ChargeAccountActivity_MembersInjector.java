/*
 * Fills the activity's presenter field from a provider when the component injects it.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter makes the same assignment without that check.
 */
package com.brivono.android.ui.charge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeAccountActivity_MembersInjector implements MembersInjector<ChargeAccountActivity> {
  private final Provider<ChargeAccountPresenter> presenterProvider;

  public ChargeAccountActivity_MembersInjector(Provider<ChargeAccountPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChargeAccountActivity> create(Provider<ChargeAccountPresenter> presenterProvider) {  
      return new ChargeAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChargeAccountActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the activity receives whatever instance the provider
    // returns at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChargeAccountActivity instance, Provider<ChargeAccountPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
