/*
 * Fills an activity's injected members: local storage through the base activity's injector, then
 * the presenter from its provider. injectMembers rejects a null activity and calls the presenter
 * provider once, so with an unscoped provider each injection gets a new presenter.
 */
package com.brivono.android.ui.p2p;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHistoryActivity_MembersInjector implements MembersInjector<UserHistoryActivity> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<UserHistoryPresenter> presenterProvider;

  public UserHistoryActivity_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<UserHistoryPresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserHistoryActivity> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<UserHistoryPresenter> presenterProvider) {
    return new UserHistoryActivity_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited local storage field is filled by the base activity's injector before the
    // presenter is set.
    PhonepayActivity_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and performs no null check on the activity.
   */
  public static void injectPresenter(UserHistoryActivity instance, Provider<UserHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
