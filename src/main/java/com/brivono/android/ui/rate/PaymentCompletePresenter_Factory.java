/*
 * Builds a presenter per get call: the View comes from the provider and is passed to the
 * constructor, then the members injector fills the service and storage fields, so the returned
 * instance is complete.
 */
package com.brivono.android.ui.rate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaymentCompletePresenter_Factory implements Factory<PaymentCompletePresenter> {
  private final MembersInjector<PaymentCompletePresenter> membersInjector;

  private final Provider<PaymentCompleteContract.View> viewProvider;

  public PaymentCompletePresenter_Factory(
      MembersInjector<PaymentCompletePresenter> membersInjector,
      Provider<PaymentCompleteContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PaymentCompletePresenter get() {
    // Construction must come before injection because the fields are set on the new instance;
    // create is a static shorthand for the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new PaymentCompletePresenter(viewProvider.get()));
  }

  public static Factory<PaymentCompletePresenter> create(
      MembersInjector<PaymentCompletePresenter> membersInjector,
      Provider<PaymentCompleteContract.View> viewProvider) {
    return new PaymentCompletePresenter_Factory(membersInjector, viewProvider);
  }
}
