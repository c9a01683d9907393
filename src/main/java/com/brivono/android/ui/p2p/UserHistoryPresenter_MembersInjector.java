/*
 * Fills the two package-private service fields of an existing UserHistoryPresenter from Dagger
 * providers. Each injection calls the provider's get again, so whether presenters share a service
 * instance depends on how each provider is scoped.
 */
package com.brivono.android.ui.p2p;

import com.brivono.android.data.remote.retrofit.GetUserHistorySingleUserInfoService;
import com.brivono.android.data.remote.retrofit.GetUserPaymentHistoryService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHistoryPresenter_MembersInjector
    implements MembersInjector<UserHistoryPresenter> {
  private final Provider<GetUserPaymentHistoryService> paymentHistoryServiceProvider;
  private final Provider<GetUserHistorySingleUserInfoService> userInfoServiceProvider;

  public UserHistoryPresenter_MembersInjector(
      Provider<GetUserPaymentHistoryService> paymentHistoryServiceProvider,
      Provider<GetUserHistorySingleUserInfoService> userInfoServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // only later, at injection.
    assert (paymentHistoryServiceProvider != null);
    assert (userInfoServiceProvider != null);
    this.paymentHistoryServiceProvider = paymentHistoryServiceProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
  }

  public static MembersInjector<UserHistoryPresenter> create(
      Provider<GetUserPaymentHistoryService> paymentHistoryServiceProvider,
      Provider<GetUserHistorySingleUserInfoService> userInfoServiceProvider) {
    return new UserHistoryPresenter_MembersInjector(
        paymentHistoryServiceProvider, userInfoServiceProvider);
  }

  @Override
  public void injectMembers(UserHistoryPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The payment-history service is set first and the user-info service second. Nothing else
    // happens here, so the presenter's own fields keep their values.
    instance.paymentHistoryService = paymentHistoryServiceProvider.get();
    instance.userInfoService = userInfoServiceProvider.get();
  }

  /**
   * Sets one field alone from its provider without the null check that injectMembers does.
   */
  public static void injectGetUserPaymentHistoryService(
      UserHistoryPresenter instance,
      Provider<GetUserPaymentHistoryService> paymentHistoryServiceProvider) {
    instance.paymentHistoryService = paymentHistoryServiceProvider.get();
  }

  public static void injectGetUserHistorySingleUserInfoService(
      UserHistoryPresenter instance,
      Provider<GetUserHistorySingleUserInfoService> userInfoServiceProvider) {
    instance.userInfoService = userInfoServiceProvider.get();
  }
}
