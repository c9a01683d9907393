/*
 * Sets the two @Inject fields of OSNotificationExtenderService from the providers passed at
 * construction, while each static method sets one field from a caller-supplied provider.
 */
package com.brivono.android.service.oneSignal;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetUserStateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OSNotificationExtenderService_MembersInjector implements MembersInjector<OSNotificationExtenderService> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;
  private final Provider<GetUserStateService> getUserStateServiceProvider;

  public OSNotificationExtenderService_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<GetUserStateService> getUserStateServiceProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException on get().
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert getUserStateServiceProvider != null;
    this.getUserStateServiceProvider = getUserStateServiceProvider;
  }

  public static MembersInjector<OSNotificationExtenderService> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<GetUserStateService> getUserStateServiceProvider) {
    return new OSNotificationExtenderService_MembersInjector(localStorageProvider, getUserStateServiceProvider);
  }

  @Override
  public void injectMembers(OSNotificationExtenderService instance) {
    // Rejecting null up front gives a clear message rather than failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment goes straight to the fields, which works only because they are package-private
    // and this class shares their package.
    instance.localStorage = localStorageProvider.get();
    instance.getUserStateService = getUserStateServiceProvider.get();
  }

  public static void injectLocalStorage(
      OSNotificationExtenderService instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectGetUserStateService(
      OSNotificationExtenderService instance, Provider<GetUserStateService> getUserStateServiceProvider) {
    instance.getUserStateService = getUserStateServiceProvider.get();
  }
}
