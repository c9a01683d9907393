/*
 * Injects an InviteMsgDialog in two steps: the local storage field goes through the base dialog's
 * static storage helper, then the presenter comes from the presenter provider. In the component
 * that provider is unscoped, so each injectMembers call creates and attaches a new presenter whose
 * view is the dialog.
 */
package com.brivono.android.ui.home.invite.referral;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayDialog_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteMsgDialog_MembersInjector implements MembersInjector<InviteMsgDialog> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<InviteMsgPresenter> presenterProvider;

  public InviteMsgDialog_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<InviteMsgPresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteMsgDialog> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<InviteMsgPresenter> presenterProvider) {
    return new InviteMsgDialog_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InviteMsgDialog instance) {
    // A null dialog fails fast with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PhonepayDialog_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves storage untouched.
   */
  public static void injectPresenter(
      InviteMsgDialog instance, Provider<InviteMsgPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
