/*
 * Fills the authenticator field of an AccountAuthenticatorService from a provider;
 * DaggerAccountAuthenticatorComponent creates one over its authenticator provider and calls
 * injectMembers from its inject method.
 */
package com.brivono.android.service.account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAuthenticatorService_MembersInjector
    implements MembersInjector<AccountAuthenticatorService> {
  private final Provider<AccountAuthenticator> authenticatorProvider;

  public AccountAuthenticatorService_MembersInjector(
      Provider<AccountAuthenticator> authenticatorProvider) {
    assert authenticatorProvider != null;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<AccountAuthenticatorService> create(
      Provider<AccountAuthenticator> authenticatorProvider) {
    return new AccountAuthenticatorService_MembersInjector(authenticatorProvider);
  }

  @Override
  public void injectMembers(AccountAuthenticatorService instance) {
    // A null service fails fast with a NullPointerException carrying a clear message, rather than
    // failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authenticator = authenticatorProvider.get();
  }

  /**
   * Static form for callers holding only a provider; unlike injectMembers it has no null check, so
   * a null instance throws on the field write.
   */
  public static void injectAccountAuthenticator(
      AccountAuthenticatorService instance, Provider<AccountAuthenticator> authenticatorProvider) {
    instance.authenticator = authenticatorProvider.get();
  }
}
