/*
 * Hands the view held by a ServiceTabPresenterModule to the presenter factory on each get. Because
 * the binding is not marked nullable, get throws NullPointerException with the given message when
 * the module holds a null view.
 */
package com.brivono.android.ui.home.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceTabPresenterModule_ProvideServiceTabContractViewFactory implements Factory<ServiceTabContract.View> {
  private final ServiceTabPresenterModule module;

  public ServiceTabPresenterModule_ProvideServiceTabContractViewFactory(ServiceTabPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ServiceTabContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceTabContract.View> create(ServiceTabPresenterModule module) {
    return new ServiceTabPresenterModule_ProvideServiceTabContractViewFactory(module);
  }
}
