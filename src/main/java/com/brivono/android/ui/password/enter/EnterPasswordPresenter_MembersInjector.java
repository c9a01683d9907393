/*
 * Sets the verifySecurityPinService field of an EnterPasswordPresenter from a provider.
 * injectMembers rejects a null instance with a NullPointerException, while the static
 * injectVerifySecurityPinService makes the same assignment without that check. In the component
 * the provider is wrapped in DoubleCheck, so every presenter it builds receives the same service
 * instance.
 */
package com.brivono.android.ui.password.enter;

import com.brivono.android.data.remote.retrofit.VerifySecurityPinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPasswordPresenter_MembersInjector implements MembersInjector<EnterPasswordPresenter> {
  private final Provider<VerifySecurityPinService> verifySecurityPinServiceProvider;

  public EnterPasswordPresenter_MembersInjector(
      Provider<VerifySecurityPinService> verifySecurityPinServiceProvider) {
    assert verifySecurityPinServiceProvider != null;
    this.verifySecurityPinServiceProvider = verifySecurityPinServiceProvider;
  }

  public static MembersInjector<EnterPasswordPresenter> create(
      Provider<VerifySecurityPinService> verifySecurityPinServiceProvider) {
    return new EnterPasswordPresenter_MembersInjector(verifySecurityPinServiceProvider);
  }

  @Override
  public void injectMembers(EnterPasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read again on each call, so what is shared depends only on how the provider
    // caches.
    instance.verifySecurityPinService = verifySecurityPinServiceProvider.get();
  }

  public static void injectVerifySecurityPinService(
      EnterPasswordPresenter instance,
      Provider<VerifySecurityPinService> verifySecurityPinServiceProvider) {
    instance.verifySecurityPinService = verifySecurityPinServiceProvider.get();
  }
}
