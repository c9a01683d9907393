/*
 * Sets the pin service field of a ChangePasswordPresenter from a provider. injectMembers rejects a
 * null presenter, and a static helper does the same assignment with a provider passed in.
 */
package com.brivono.android.ui.password.change;

import com.brivono.android.data.remote.retrofit.ChangeSecurityPinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordPresenter_MembersInjector
    implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<ChangeSecurityPinService> pinServiceProvider;

  public ChangePasswordPresenter_MembersInjector(
      Provider<ChangeSecurityPinService> pinServiceProvider) {
    assert pinServiceProvider != null;
    this.pinServiceProvider = pinServiceProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(
      Provider<ChangeSecurityPinService> pinServiceProvider) {
    return new ChangePasswordPresenter_MembersInjector(pinServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Without this, cancelServices() and changePin() would have no service to call.
    instance.pinService = pinServiceProvider.get();
  }

  public static void injectChangeSecurityPinService(
      ChangePasswordPresenter instance, Provider<ChangeSecurityPinService> pinServiceProvider) {
    instance.pinService = pinServiceProvider.get();
  }
}
