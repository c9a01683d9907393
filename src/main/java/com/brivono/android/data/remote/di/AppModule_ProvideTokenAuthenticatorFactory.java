/*
 * Supplies a TokenAuthenticator by passing one PhonePayLocalStorage from its provider to
 * AppModule.provideTokenAuthenticator. Unlike the sibling factories it needs no Retrofit. No
 * result is kept, so every get call runs the module method again.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
  private final AppModule module;

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  public AppModule_ProvideTokenAuthenticatorFactory(AppModule module, Provider<PhonePayLocalStorage> localStorageProvider) {
    // These checks run only with JVM assertions enabled; otherwise a null is stored and fails on
    // get.
    assert module != null;
    this.module = module;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideTokenAuthenticator(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenAuthenticator> create(AppModule module, Provider<PhonePayLocalStorage> localStorageProvider) {
    return new AppModule_ProvideTokenAuthenticatorFactory(module, localStorageProvider);
  }
}
