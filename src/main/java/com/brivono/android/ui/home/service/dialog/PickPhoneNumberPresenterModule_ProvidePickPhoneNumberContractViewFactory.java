/*
 * Adapts the module's view method to a Dagger Factory and calls that method on every get.
 */
package com.brivono.android.ui.home.service.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickPhoneNumberPresenterModule_ProvidePickPhoneNumberContractViewFactory
    implements Factory<PickPhoneNumberContract.View> {
  private final PickPhoneNumberPresenterModule module;

  public PickPhoneNumberPresenterModule_ProvidePickPhoneNumberContractViewFactory(
      PickPhoneNumberPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PickPhoneNumberContract.View get() {
    // A module holding a null view makes get throw NullPointerException with this message instead
    // of returning null.
    return Preconditions.checkNotNull(
        module.providePickPhoneNumberContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PickPhoneNumberContract.View>
      create(PickPhoneNumberPresenterModule module) {
    return new PickPhoneNumberPresenterModule_ProvidePickPhoneNumberContractViewFactory(module);
  }
}
