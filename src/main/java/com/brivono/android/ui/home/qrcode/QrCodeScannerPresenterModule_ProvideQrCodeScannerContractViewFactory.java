/*
 * Exposes the module's provideView as a Factory: each get() asks the module for the view and
 * throws a NullPointerException with the quoted message if it returns null. create builds the
 * factory around a module.
 */
package com.brivono.android.ui.home.qrcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrCodeScannerPresenterModule_ProvideQrCodeScannerContractViewFactory 
    implements Factory<QrCodeScannerContract.View> {
  private final QrCodeScannerPresenterModule module;

  public QrCodeScannerPresenterModule_ProvideQrCodeScannerContractViewFactory(
      QrCodeScannerPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public QrCodeScannerContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QrCodeScannerContract.View> create(QrCodeScannerPresenterModule module) {
    return new QrCodeScannerPresenterModule_ProvideQrCodeScannerContractViewFactory(module);
  }
}
