/*
 * Creates InsufficientBalancePresenter objects. get asks the view provider for a view, builds the
 * presenter with it, and passes the result through the members injector, which returns the same
 * instance after injection. Each call builds a new presenter.
 */
package com.brivono.android.ui.pay.dialog;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InsufficientBalancePresenter_Factory
    implements Factory<InsufficientBalancePresenter> {
  private static final boolean assertionsOff;

  private final MembersInjector<InsufficientBalancePresenter> membersInjector;
  private final Provider<InsufficientBalanceContract.View> viewProvider;

  static {
    assertionsOff = true;
  }

  public InsufficientBalancePresenter_Factory(
      MembersInjector<InsufficientBalancePresenter> membersInjector,
      Provider<InsufficientBalanceContract.View> viewProvider) {
    // These guards never run because assertionsOff is true. Null arguments are therefore kept and
    // only cause a failure when get is called.
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && viewProvider == null) {
      throw new AssertionError();
    }
    this.viewProvider = viewProvider;
  }

  @Override
  public InsufficientBalancePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new InsufficientBalancePresenter(viewProvider.get()));
  }

  public static Factory<InsufficientBalancePresenter> create(
      MembersInjector<InsufficientBalancePresenter> membersInjector,
      Provider<InsufficientBalanceContract.View> viewProvider) {
    return new InsufficientBalancePresenter_Factory(membersInjector, viewProvider);
  }
}
