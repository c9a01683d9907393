/*
 * Sets a ReceiptActivity's presenter field from a provider. injectMembers() rejects a null
 * activity, while the static injectPresenter() does no such check. Each call asks the provider for
 * a value once.
 */
package com.brivono.android.ui.receipt;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptActivity_MembersInjector implements MembersInjector<ReceiptActivity> {
  private final Provider<ReceiptPresenter> presenterProvider;

  public ReceiptActivity_MembersInjector(Provider<ReceiptPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReceiptActivity> create(
      Provider<ReceiptPresenter> presenterProvider) {
    return new ReceiptActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReceiptActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() call is made on every injection. Whether the instance is shared depends on the
    // provider passed in.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ReceiptActivity instance, Provider<ReceiptPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
