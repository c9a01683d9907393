/*
 * Adapts AppModule.provideAccountAuthenticator to a Factory. The module and a Context provider are
 * captured at construction. Each get call fetches a Context and asks the module for a new
 * AccountAuthenticator.
 */
package com.brivono.android.data.remote.di;

import android.content.Context;

import com.brivono.android.service.account.AccountAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountAuthenticatorFactory
  implements Factory<AccountAuthenticator> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAccountAuthenticatorFactory(
      AppModule module, Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled, which they are not by default.
    // Otherwise, a null argument is stored silently and fails later, at the first get call.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountAuthenticator get() {
    // Nothing is cached here, so every call returns a new object. checkNotNull throws
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAccountAuthenticator(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountAuthenticator> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAccountAuthenticatorFactory(module, contextProvider);
  }
}
