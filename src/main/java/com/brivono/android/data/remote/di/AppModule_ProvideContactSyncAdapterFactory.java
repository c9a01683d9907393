/*
 * Adapts AppModule.provideContactSyncAdapter to a Factory. It holds the module and a Context
 * provider, and builds the adapter from the current Context each time get is called.
 */
package com.brivono.android.data.remote.di;

import android.content.Context;

import com.brivono.android.service.contact.ContactSyncAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContactSyncAdapterFactory
    implements Factory<ContactSyncAdapter> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideContactSyncAdapterFactory(
      AppModule module, Provider<Context> contextProvider) {
    // Null checks apply only when Java assertions are enabled, which they are not by default.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactSyncAdapter get() {
    // This class keeps no instance, so each call asks the module again. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContactSyncAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactSyncAdapter> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideContactSyncAdapterFactory(module, contextProvider);
  }
}
