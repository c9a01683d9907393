/*
 * Fills EnterNamePresenter's two injected fields from their providers. injectMembers checks for
 * null and sets both; each static helper sets one field without that check. In
 * DaggerEnterNameComponent both providers are cached, so every presenter gets the same storage and
 * service objects.
 */
package com.brivono.android.ui.registration.entername;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RegisterTitleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterNamePresenter_MembersInjector implements MembersInjector<EnterNamePresenter> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;
  private final Provider<RegisterTitleService> registerTitleServiceProvider;
  public EnterNamePresenter_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<RegisterTitleService> registerTitleServiceProvider) {    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert registerTitleServiceProvider != null;
    this.registerTitleServiceProvider = registerTitleServiceProvider;
  }
  @Override
  public void injectMembers(EnterNamePresenter instance) {
    if (instance == null) {
      // A null presenter fails at once with a message, before either provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localStorage = localStorageProvider.get();
    instance.registerTitleService = registerTitleServiceProvider.get();
  }
  public static MembersInjector<EnterNamePresenter> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<RegisterTitleService> registerTitleServiceProvider) {
      return new EnterNamePresenter_MembersInjector(localStorageProvider, registerTitleServiceProvider);
  }
  /**
   * Sets only localStorage from its provider; a null instance fails on the field assignment.
   */
  public static void injectLocalStorage(EnterNamePresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
  /**
   * Sets only the registerTitleService field, whatever the method name says; a null instance fails
   * on the field assignment.
   */
  public static void injectRegisterTitleRepository(EnterNamePresenter instance, Provider<RegisterTitleService> registerTitleServiceProvider) {
    instance.registerTitleService = registerTitleServiceProvider.get();
  }
}
