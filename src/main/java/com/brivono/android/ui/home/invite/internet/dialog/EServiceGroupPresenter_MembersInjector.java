/*
 * Fills the invite service and local storage fields of an EServiceGroupPresenter from two
 * providers, either both at once through injectMembers or one at a time through the static
 * helpers. The providers are held, not resolved, so each injection call asks them afresh. Whether
 * that yields a shared or a new object depends on the provider passed to create.
 */
package com.brivono.android.ui.home.invite.internet.dialog;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.InvitePeopleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EServiceGroupPresenter_MembersInjector
        implements MembersInjector<EServiceGroupPresenter> {
  private final Provider<InvitePeopleService> inviteServiceProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public EServiceGroupPresenter_MembersInjector(
      Provider<InvitePeopleService> inviteServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    // The assert checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException when injection calls get().
    assert inviteServiceProvider != null;
    this.inviteServiceProvider = inviteServiceProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<EServiceGroupPresenter> create(
      Provider<InvitePeopleService> inviteServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    return new EServiceGroupPresenter_MembersInjector(inviteServiceProvider, localStorageProvider);
  }

  @Override
  public void injectMembers(EServiceGroupPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.invitePeopleService = inviteServiceProvider.get();
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectInviteService(
      EServiceGroupPresenter instance, Provider<InvitePeopleService> inviteServiceProvider) {
    instance.invitePeopleService = inviteServiceProvider.get();
  }

  public static void injectLocalStorage(
      EServiceGroupPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
