/*
 * Dagger factory that produces the EditPhoneContract.View by calling the module's provider method
 * on every get(), with no caching of its own.
 */
package com.brivono.android.ui.home.profile.editphone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPhonePresenterModule_ProvideEditPhoneContractViewFactory
    implements Factory<EditPhoneContract.View> {
  private final EditPhonePresenterModule module;

  public EditPhonePresenterModule_ProvideEditPhoneContractViewFactory(
      EditPhonePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditPhoneContract.View get() {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // presenter, because the provider method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideEditPhoneContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditPhoneContract.View> create(EditPhonePresenterModule module) {
    return new EditPhonePresenterModule_ProvideEditPhoneContractViewFactory(module);
  }
}
