/*
 * Wraps the module's provideMyQrCodeContractView method in a Factory, so the presenter factory can
 * get the view through a Provider. Each get call asks the module again.
 */
package com.brivono.android.ui.home.profile.myqrcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyQrCodePresenterModule_ProvideMyQrCodeContractViewFactory implements Factory<MyQrcodeContract.View> {
  private final MyQrCodePresenterModule module;

  public MyQrCodePresenterModule_ProvideMyQrCodeContractViewFactory(MyQrCodePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyQrcodeContract.View get() {
    // A null from the module throws a NullPointerException with this message, so callers never
    // receive a null view.
    return Preconditions.checkNotNull(
        module.provideMyQrCodeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyQrcodeContract.View> create(MyQrCodePresenterModule module) {
    return new MyQrCodePresenterModule_ProvideMyQrCodeContractViewFactory(module);
  }
}
