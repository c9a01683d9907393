/*
 * Fills the two injected fields of an EditPhonePresenter, local storage and the update-phone
 * remote service, from providers given at construction. injectMembers sets both in one pass after
 * a null check. The two static helpers each set one field from a provider passed in on that call.
 */
package com.brivono.android.ui.home.profile.editphone;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.UpdatePhoneRemoteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPhonePresenter_MembersInjector implements MembersInjector<EditPhonePresenter> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<UpdatePhoneRemoteService> updatePhoneRemoteServiceProvider;

  public EditPhonePresenter_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<UpdatePhoneRemoteService> updatePhoneServiceProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert updatePhoneServiceProvider != null;
    this.updatePhoneRemoteServiceProvider = updatePhoneServiceProvider;
  }

  public static MembersInjector<EditPhonePresenter> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<UpdatePhoneRemoteService> updatePhoneServiceProvider) {
    return new EditPhonePresenter_MembersInjector(localStorageProvider, updatePhoneServiceProvider);
  }

  @Override
  public void injectMembers(EditPhonePresenter instance) {
    // A null presenter is rejected up front with a clear message, instead of failing at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localStorage = localStorageProvider.get();
    instance.updatePhoneService = updatePhoneRemoteServiceProvider.get();
  }

  public static void injectLocalStorage(
      EditPhonePresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }

  /**
   * Assigns updatePhoneService from the provider given in this call, independent of the providers
   * held by any injector instance.
   */
  public static void injectUpdatePhoneRemoteRepository(
      EditPhonePresenter instance,
      Provider<UpdatePhoneRemoteService> updatePhoneServiceProvider) {
    instance.updatePhoneService = updatePhoneServiceProvider.get();
  }
}
