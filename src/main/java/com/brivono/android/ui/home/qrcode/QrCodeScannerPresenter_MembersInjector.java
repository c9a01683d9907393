/*
 * Fills the presenter's three injected fields (the e-services service, the local storage and the
 * user-state service) from their providers. injectMembers sets all three in that order, while each
 * static inject method sets a single field; create builds the injector from the three providers.
 */
package com.brivono.android.ui.home.qrcode;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetEServicesListService;
import com.brivono.android.data.remote.retrofit.GetUserStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeScannerPresenter_MembersInjector
    implements MembersInjector<QrCodeScannerPresenter> {
  private final Provider<GetEServicesListService> eServicesListServiceProvider;
  private final Provider<PhonePayLocalStorage> localStorageProvider;
  private final Provider<GetUserStateService> userStateServiceProvider;

  public QrCodeScannerPresenter_MembersInjector(
      Provider<GetEServicesListService> eServicesListServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<GetUserStateService> userStateServiceProvider) {
    assert eServicesListServiceProvider != null;
    this.eServicesListServiceProvider = eServicesListServiceProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert userStateServiceProvider != null;
    this.userStateServiceProvider = userStateServiceProvider;
  }

  public static MembersInjector<QrCodeScannerPresenter> create(
      Provider<GetEServicesListService> eServicesListServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<GetUserStateService> userStateServiceProvider) {
    return new QrCodeScannerPresenter_MembersInjector(
        eServicesListServiceProvider, localStorageProvider, userStateServiceProvider);
  }

  @Override
  public void injectMembers(QrCodeScannerPresenter instance) {
    // A null presenter throws here, before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call per injection; this class writes the package-visible
    // fields directly because it shares the presenter's package.
    instance.eServicesListService = eServicesListServiceProvider.get();
    instance.localStorage = localStorageProvider.get();
    instance.userStateService = userStateServiceProvider.get();
  }

  /**
   * Sets only the e-services field; the presenter's other fields stay as they were.
   */
  public static void injectGetEServicesListService(
      QrCodeScannerPresenter instance,
      Provider<GetEServicesListService> eServicesListServiceProvider) {
    instance.eServicesListService = eServicesListServiceProvider.get();
  }

  public static void injectLocalStorage(
      QrCodeScannerPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }

  /**
   * Like the helpers above, this makes no null check on the instance, so a null presenter fails
   * with NullPointerException at the assignment.
   */
  public static void injectGetUserStateService(
      QrCodeScannerPresenter instance, Provider<GetUserStateService> userStateServiceProvider) {
    instance.userStateService = userStateServiceProvider.get();
  }
}
