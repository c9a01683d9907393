/*
 * Dagger factory that gets the contract view by asking the module each time get is called, with no
 * caching of its own.
 */
package com.brivono.android.ui.securitypin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityPinPresenterModule_ProvideSecurityPinContractViewFactory
    implements Factory<SecurityPinContract.View> {
  private final SecurityPinPresenterModule module;

  public SecurityPinPresenterModule_ProvideSecurityPinContractViewFactory(
      SecurityPinPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SecurityPinContract.View get() {
    // If the module returns null, this fails with a NullPointerException here, because the
    // provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideSecurityPinContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SecurityPinContract.View> create(SecurityPinPresenterModule module) {
    return new SecurityPinPresenterModule_ProvideSecurityPinContractViewFactory(module);
  }
}
