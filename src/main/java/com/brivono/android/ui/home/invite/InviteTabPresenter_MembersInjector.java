/*
 * Fills the three @Inject fields of an InviteTabPresenter, one each for local storage, the contact
 * sync service and the referral service, from their providers. injectMembers sets all three on an
 * already built instance, and the static inject methods set one field each for callers that need
 * only one. The presenter's start, xStartSync and cancelServices all use these fields, so none of
 * them may run before injection.
 */
package com.brivono.android.ui.home.invite;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetReferralService;
import com.brivono.android.data.remote.retrofit.SyncContactService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteTabPresenter_MembersInjector implements MembersInjector<InviteTabPresenter> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<SyncContactService> syncContactServiceProvider;

  private final Provider<GetReferralService> getReferralServiceProvider;

  public InviteTabPresenter_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<SyncContactService> syncContactServiceProvider,
      Provider<GetReferralService> getReferralServiceProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert syncContactServiceProvider != null;
    this.syncContactServiceProvider = syncContactServiceProvider;
    assert getReferralServiceProvider != null;
    this.getReferralServiceProvider = getReferralServiceProvider;
  }

  public static MembersInjector<InviteTabPresenter> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<SyncContactService> syncContactServiceProvider,
      Provider<GetReferralService> getReferralServiceProvider) {
    return new InviteTabPresenter_MembersInjector(
        localStorageProvider, syncContactServiceProvider, getReferralServiceProvider);
  }

  @Override
  public void injectMembers(InviteTabPresenter instance) {
    // A null instance fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, so whether two presenters share an instance
    // depends on how that provider is scoped.
    instance.localStorage = localStorageProvider.get();
    instance.syncContactService = syncContactServiceProvider.get();
    instance.getReferralService = getReferralServiceProvider.get();
  }

  /**
   * Sets one field without checking the instance for null, unlike injectMembers.
   */
  public static void injectLocalStorage(
      InviteTabPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectSyncContactService(
      InviteTabPresenter instance, Provider<SyncContactService> syncContactServiceProvider) {
    instance.syncContactService = syncContactServiceProvider.get();
  }

  public static void injectGetReferralService(
      InviteTabPresenter instance, Provider<GetReferralService> getReferralServiceProvider) {
    instance.getReferralService = getReferralServiceProvider.get();
  }
}
