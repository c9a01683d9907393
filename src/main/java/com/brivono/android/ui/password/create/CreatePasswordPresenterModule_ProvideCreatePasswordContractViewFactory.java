/*
 * Adapts the presenter module's provideView into a Factory for the view binding. get calls the
 * module on every request without caching, and a null view makes checkNotNull throw
 * NullPointerException with the given message instead of passing null on.
 */
package com.brivono.android.ui.password.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatePasswordPresenterModule_ProvideCreatePasswordContractViewFactory
    implements Factory<CreatePasswordContract.View> {
  private final CreatePasswordPresenterModule module;

  public CreatePasswordPresenterModule_ProvideCreatePasswordContractViewFactory(
      CreatePasswordPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CreatePasswordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreatePasswordContract.View> create(CreatePasswordPresenterModule module) {
    return new CreatePasswordPresenterModule_ProvideCreatePasswordContractViewFactory(module);
  }
}
