/*
 * Fills an EServiceGroupDialog's injected fields from two providers: storage goes through the base
 * dialog's injector, and the presenter is assigned directly. injectMembers does both, while
 * injectPresenter sets only the presenter.
 */
package com.brivono.android.ui.home.invite.internet.dialog;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayDialog_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EServiceGroupDialog_MembersInjector implements MembersInjector<EServiceGroupDialog> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<EServiceGroupPresenter> presenterProvider;

  public EServiceGroupDialog_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<EServiceGroupPresenter> presenterProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider surfaces later,
    // when injection calls get on it.
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EServiceGroupDialog> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<EServiceGroupPresenter> presenterProvider) {
    return new EServiceGroupDialog_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EServiceGroupDialog instance) {
    // A null dialog is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields come first, then the subclass presenter; each call takes a fresh get from
    // presenterProvider.
    PhonepayDialog_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EServiceGroupDialog instance, Provider<EServiceGroupPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
