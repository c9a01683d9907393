/*
 * Builds the object graph behind AccountAuthenticatorComponent: Builder collects a required
 * AppModule, the constructor wires the providers, and inject hands the service to the members
 * injector. The context provider is wrapped in DoubleCheck, so one component returns the same
 * Context each time, and the authenticator provider draws from it. Each component instance holds
 * its own providers, so a second component built from a new AppModule does not share that cached
 * context.
 */
package com.brivono.android.service.account;

import android.content.Context;

import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideAccountAuthenticatorFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountAuthenticatorComponent implements AccountAuthenticatorComponent {
  private Provider<Context> contextProvider;

  private Provider<AccountAuthenticator> authenticatorProvider;

  private MembersInjector<AccountAuthenticatorService> accountAuthenticatorServiceMembersInjector;

  private DaggerAccountAuthenticatorComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.contextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Not wrapped in DoubleCheck, so this component does not cache the authenticator; each get()
    // goes back to the module factory.
    this.authenticatorProvider =
        AppModule_ProvideAccountAuthenticatorFactory.create(builder.appModule, contextProvider);

    this.accountAuthenticatorServiceMembersInjector =
        AccountAuthenticatorService_MembersInjector.create(authenticatorProvider);
  }

  @Override
  public void inject(AccountAuthenticatorService accountAuthenticatorService) {
    accountAuthenticatorServiceMembersInjector.injectMembers(accountAuthenticatorService);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AccountAuthenticatorComponent build() {
      // build() throws IllegalStateException if appModule(...) was never called; appModule(null)
      // is already rejected earlier by checkNotNull.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountAuthenticatorComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
