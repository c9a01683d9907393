/*
 * Builds PayPresenter instances. Each get takes a view from the view provider and passes it to the
 * constructor. It then runs the members injector, so the presenter's service fields are filled
 * before the caller receives the presenter.
 */
package com.brivono.android.ui.pay;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private static final boolean assertionsOff;

  private final MembersInjector<PayPresenter> membersInjector;
  private final Provider<PayContract.View> viewProvider;

  static {
    assertionsOff = true;
  }

  public PayPresenter_Factory(
      MembersInjector<PayPresenter> membersInjector, Provider<PayContract.View> viewProvider) {
    // Because assertionsOff is fixed at true, these guards are skipped and a null argument is
    // stored unchanged.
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
  public PayPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new PayPresenter(viewProvider.get()));
  }

  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> membersInjector, Provider<PayContract.View> viewProvider) {
    return new PayPresenter_Factory(membersInjector, viewProvider);
  }
}
