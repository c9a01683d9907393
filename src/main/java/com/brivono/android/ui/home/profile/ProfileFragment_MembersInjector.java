/*
 * Fills a ProfileFragment's injected fields: the local storage field declared in PhonepayFragment
 * is set through that class's injector, then presenter is taken from its provider. Providers are
 * supplied once through the constructor or create() and are checked for null only by assert, which
 * the JVM skips unless assertions are enabled. injectPresenter sets the presenter alone, without
 * the base-class field.
 */
package com.brivono.android.ui.home.profile;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileFragment_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<ProfilePresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<ProfilePresenter> presenterProvider) {
    return new ProfileFragment_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null instance is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own presenter field.
    PhonepayFragment_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ProfileFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
