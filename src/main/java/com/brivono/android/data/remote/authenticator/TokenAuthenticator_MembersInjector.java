/*
 * Sets the localStorage field of a TokenAuthenticator from a Provider, which is possible because
 * the field is package-private in the same package. injectMembers rejects a null instance with a
 * NullPointerException. The static injectLocalStorage does the same assignment but has no null
 * check.
 */
package com.brivono.android.data.remote.authenticator;

import com.brivono.android.data.preferences.PhonePayLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TokenAuthenticator_MembersInjector implements MembersInjector<TokenAuthenticator> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public TokenAuthenticator_MembersInjector(Provider<PhonePayLocalStorage> localStorageProvider) {
    // This check only runs when JVM assertions are enabled.
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<TokenAuthenticator> create(
      Provider<PhonePayLocalStorage> localStorageProvider) {
    return new TokenAuthenticator_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(TokenAuthenticator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so whether instances share one storage object depends on the
    // provider.
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectLocalStorage(TokenAuthenticator instance,
      Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }
}
