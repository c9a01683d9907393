/*
 * Fills PhonepayFirebaseMessagingService's two injected fields from providers supplied by the
 * component. injectMembers pulls one value from each provider per call and writes it into the
 * package-private fields. The static helpers do the same for a single field.
 */
package com.brivono.android.service.firebase.cloudmessaging;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetUserStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhonepayFirebaseMessagingService_MembersInjector
    implements MembersInjector<PhonepayFirebaseMessagingService> {
  private final Provider<PhonePayLocalStorage> localStorage;
  private final Provider<GetUserStateService> getUserStateService;

  /**
   * The assertions check the providers only when enabled at runtime. With them off, a null
   * provider is accepted here and fails on the first injection.
   */
  public PhonepayFirebaseMessagingService_MembersInjector(
      Provider<PhonePayLocalStorage> localStorage,
      Provider<GetUserStateService> getUserStateService) {
    assert localStorage != null;
    this.localStorage = localStorage;
    assert getUserStateService != null;
    this.getUserStateService = getUserStateService;
  }

  public static MembersInjector<PhonepayFirebaseMessagingService> create(
      Provider<PhonePayLocalStorage> localStorage,
      Provider<GetUserStateService> getUserStateService) {
    return new PhonepayFirebaseMessagingService_MembersInjector(localStorage, getUserStateService);
  }

  @Override
  public void injectMembers(PhonepayFirebaseMessagingService instance) {
    // Rejects a null service before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are cached in the component, so repeated injections through one component
    // assign the same instances.
    instance.localStorage = localStorage.get();
    instance.getUserStateService = getUserStateService.get();
  }

  public static void injectLocalStorage(
      PhonepayFirebaseMessagingService instance, Provider<PhonePayLocalStorage> localStorage) {
    instance.localStorage = localStorage.get();
  }

  public static void injectGetUserStateService(
      PhonepayFirebaseMessagingService instance, Provider<GetUserStateService> getUserStateService) {
    instance.getUserStateService = getUserStateService.get();
  }
}
