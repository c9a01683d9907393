/*
 * Injects an InviteTabFragment's fields from two providers: local storage goes through
 * PhonepayFragment's injector, and the presenter field is set directly. A null fragment is
 * rejected with a NullPointerException before any field is touched.
 */
package com.brivono.android.ui.home.invite;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteTabFragment_MembersInjector implements MembersInjector<InviteTabFragment> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;
  
  private final Provider<InviteTabPresenter> presenterProvider;
  
  public InviteTabFragment_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<InviteTabPresenter> presenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null providers are stored
    // as given.
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<InviteTabFragment> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<InviteTabPresenter> presenterProvider) {
    return new InviteTabFragment_MembersInjector(localStorageProvider, presenterProvider);
  }
  
  @Override
  public void injectMembers(InviteTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PhonepayFragment_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    // get() is called on each injection, so whether the presenter is reused depends on the
    // provider passed in.
    instance.presenter = presenterProvider.get();
  }
  
  /**
   * Sets only the presenter field and leaves local storage untouched.
   */
  public static void injectPresenter(
      InviteTabFragment instance, Provider<InviteTabPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
