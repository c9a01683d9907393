/*
 * Dagger factory for the contract View. Each get() asks the module again and wraps the result in a
 * null check. A module built with a null view therefore fails at injection with the message below
 * instead of later inside the presenter.
 */
package com.brivono.android.ui.home.invite.internet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternetPackeagesPresenterModule_ProvideInternetPackeagesContractViewFactory implements Factory<InternetPackeagesContract.View> {
  private final InternetPackeagesPresenterModule module;

  public InternetPackeagesPresenterModule_ProvideInternetPackeagesContractViewFactory(InternetPackeagesPresenterModule module) {  
    // The module reference is stored once, and every later get() reads the view from it.
    assert module != null;
    this.module = module;
  }

  @Override
  public InternetPackeagesContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideInternetPackeagesContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InternetPackeagesContract.View> create(InternetPackeagesPresenterModule module) {  
    return new InternetPackeagesPresenterModule_ProvideInternetPackeagesContractViewFactory(module);
  }
}
