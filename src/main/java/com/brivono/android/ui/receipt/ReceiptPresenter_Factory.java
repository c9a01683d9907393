/*
 * Builds a ReceiptPresenter in two steps: it constructs the presenter with the view taken from the
 * provider, then runs the members injector to fill its field-injected dependencies. Because of
 * this order, injected fields such as localStorage are still null while the constructor runs.
 */
package com.brivono.android.ui.receipt;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReceiptPresenter_Factory implements Factory<ReceiptPresenter> {
  private final MembersInjector<ReceiptPresenter> membersInjector;

  private final Provider<ReceiptContract.View> presenterProvider;

  public ReceiptPresenter_Factory(
      MembersInjector<ReceiptPresenter> membersInjector,
      Provider<ReceiptContract.View> presenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReceiptPresenter get() {
    // The constructor runs before injectMembers, so field injection always works on a fully built
    // presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new ReceiptPresenter(presenterProvider.get()));
  }

  public static Factory<ReceiptPresenter> create(
      MembersInjector<ReceiptPresenter> membersInjector,
      Provider<ReceiptContract.View> presenterProvider) {
    return new ReceiptPresenter_Factory(membersInjector, presenterProvider);
  }
}
