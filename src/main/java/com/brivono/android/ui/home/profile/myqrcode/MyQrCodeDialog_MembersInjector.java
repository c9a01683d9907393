/*
 * Injects a MyQrCodeDialog. Local storage is set through the PhonepayDialog injector's static
 * helper, and the presenter is taken from its provider into the presenter field. The static
 * injectPresenter sets only the presenter, from a provider passed in directly.
 */
package com.brivono.android.ui.home.profile.myqrcode;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayDialog_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyQrCodeDialog_MembersInjector implements MembersInjector<MyQrCodeDialog> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<MyQrCodePresenter> presenterProvider;

  public MyQrCodeDialog_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<MyQrCodePresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyQrCodeDialog> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<MyQrCodePresenter> presenterProvider) {
    return new MyQrCodeDialog_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyQrCodeDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Storage is delegated to the base dialog's injector before the dialog's own presenter field
    // is set.
    PhonepayDialog_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    // get() runs once per injection, and with the component's unscoped presenter provider this
    // yields a new presenter for each dialog.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyQrCodeDialog instance, Provider<MyQrCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
