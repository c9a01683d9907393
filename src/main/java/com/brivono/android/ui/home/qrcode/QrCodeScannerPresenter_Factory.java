/*
 * Builds a new presenter on each get(). It constructs the presenter with the view from
 * viewProvider, then runs the members injector to set its services and local storage before
 * returning it. The constructor therefore sees only the view.
 */
package com.brivono.android.ui.home.qrcode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QrCodeScannerPresenter_Factory implements Factory<QrCodeScannerPresenter> {
  private final MembersInjector<QrCodeScannerPresenter> membersInjector;
  private final Provider<QrCodeScannerContract.View> viewProvider;

  public QrCodeScannerPresenter_Factory(
      MembersInjector<QrCodeScannerPresenter> membersInjector, 
      Provider<QrCodeScannerContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public QrCodeScannerPresenter get() {  
    // injectMembers hands back the same instance after filling its fields.
    return MembersInjectors.injectMembers(
        membersInjector, new QrCodeScannerPresenter(viewProvider.get()));
  }

  public static Factory<QrCodeScannerPresenter> create(
      MembersInjector<QrCodeScannerPresenter> membersInjector, 
      Provider<QrCodeScannerContract.View> viewProvider) {
    return new QrCodeScannerPresenter_Factory(membersInjector, viewProvider);
  }
}
