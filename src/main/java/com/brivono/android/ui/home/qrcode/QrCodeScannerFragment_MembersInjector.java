/*
 * Injects a QrCodeScannerFragment's two dependencies: the local storage is set through the base
 * fragment's injector helper, and the presenter is taken from its provider and written straight
 * into the fragment's field. The create method builds the injector from the two providers, and
 * injectPresenter sets only the presenter.
 */
package com.brivono.android.ui.home.qrcode;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeScannerFragment_MembersInjector 
    implements MembersInjector<QrCodeScannerFragment> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;
  private final Provider<QrCodeScannerPresenter> presenterProvider;
  public QrCodeScannerFragment_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider, 
      Provider<QrCodeScannerPresenter> presenterProvider) {  
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QrCodeScannerFragment> create(
      Provider<PhonePayLocalStorage> localStorageProvider, 
      Provider<QrCodeScannerPresenter> presenterProvider) {
      return new QrCodeScannerFragment_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(QrCodeScannerFragment instance) {
    // A null fragment fails here, before either provider is asked for a value.
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    PhonepayFragment_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    // Each injection calls get() again, so whether the fragment receives a new or a shared
    // presenter depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      QrCodeScannerFragment instance, Provider<QrCodeScannerPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
