/*
 * Fills the invite service and local storage fields of an InviteMsgPresenter, both at once in
 * injectMembers or singly through the static helpers, asking each provider again on every call.
 */
package com.brivono.android.ui.home.invite.referral;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.InvitePeopleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteMsgPresenter_MembersInjector implements MembersInjector<InviteMsgPresenter> {

  private final Provider<InvitePeopleService> invitePeopleServiceProvider;

  private final Provider<PhonePayLocalStorage> localStorageProvider;



  public InviteMsgPresenter_MembersInjector(
      Provider<InvitePeopleService> invitePeopleServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is kept and fails
    // with a NullPointerException at the first get().
    assert invitePeopleServiceProvider != null;
    this.invitePeopleServiceProvider = invitePeopleServiceProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<InviteMsgPresenter> create(
      Provider<InvitePeopleService> invitePeopleServiceProvider,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    return new InviteMsgPresenter_MembersInjector(invitePeopleServiceProvider, localStorageProvider);
  }




  @Override
  public void injectMembers(InviteMsgPresenter instance) {
    // A null presenter is rejected before either provider is queried, so a failure here never
    // resolves the service.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.invitePeopleService = invitePeopleServiceProvider.get();
    instance.localStorage = localStorageProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance for null; a null presenter fails
   * on the field write.
   */
  public static void injectInviteService(
      InviteMsgPresenter instance, Provider<InvitePeopleService> inviteServiceProvider) {
    instance.invitePeopleService = inviteServiceProvider.get();
  }

  public static void injectLocalStorage(
      InviteMsgPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
