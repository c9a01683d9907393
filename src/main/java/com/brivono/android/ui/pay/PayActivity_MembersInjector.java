/*
 * Sets a PayActivity's presenter field from a presenter provider, either through an injector
 * instance or through the static helper.
 */
package com.brivono.android.ui.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<PayPresenter> presenterProvider;

  public PayActivity_MembersInjector(
      Provider<PayPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<PayPresenter> presenterProvider) {
    return new PayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per injection; whether repeated calls share one presenter depends on the
    // provider passed in.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, it has no null check, so a null instance fails on the field write.
   */
  public static void injectPresenter(
      PayActivity instance, Provider<PayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
