/*
 * Builds a VerifyPhonePresenter in two steps: the constructor receives the view from the provider,
 * then the members injector fills the injected fields.
 */
package com.brivono.android.ui.registration.verifymobile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyPhonePresenter_Factory implements Factory<VerifyPhonePresenter> {
  private final MembersInjector<VerifyPhonePresenter> membersInjector;
  private final Provider<VerifyPhoneContract.View> provider;

  public VerifyPhonePresenter_Factory(
      MembersInjector<VerifyPhonePresenter> membersInjector,
      Provider<VerifyPhoneContract.View> provider) {
    // These asserts run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public VerifyPhonePresenter get() {
    // Each get makes a new presenter, and injectMembers runs before it is returned, so the caller
    // gets an instance whose services are already set.
    return MembersInjectors.injectMembers(
        membersInjector, new VerifyPhonePresenter(provider.get()));
  }

  public static Factory<VerifyPhonePresenter> create(
      MembersInjector<VerifyPhonePresenter> membersInjector,
      Provider<VerifyPhoneContract.View> provider) {
    return new VerifyPhonePresenter_Factory(membersInjector, provider);
  }
}
