/*
 * Builds the graph behind ContactSyncComponent: Builder requires an AppModule, initialize wires a
 * context provider into a sync adapter provider, and inject passes the service to the members
 * injector. Unlike the account component, both the context and the adapter providers are
 * DoubleCheck-wrapped, so within one component every injection gets the same adapter instance.
 */
package com.brivono.android.service.contact;

import android.content.Context;

import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContactSyncAdapterFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContactSyncComponent implements ContactSyncComponent {
  private Provider<Context> contextProvider;

  private Provider<ContactSyncAdapter> contactSyncAdapterProvider;

  private MembersInjector<ContactSyncService> contactSyncServiceMembersInjector;

  private DaggerContactSyncComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.contextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // The adapter comes from the module factory using the cached context, and is created on the
    // first get() only.
    this.contactSyncAdapterProvider =
        DoubleCheck.provider(
            AppModule_ProvideContactSyncAdapterFactory.create(builder.appModule, contextProvider));

    this.contactSyncServiceMembersInjector =
        ContactSyncService_MembersInjector.create(contactSyncAdapterProvider);
  }

  @Override
  public void inject(ContactSyncService contactSyncService) {
    contactSyncServiceMembersInjector.injectMembers(contactSyncService);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming AppModule when appModule(...) was skipped.
     */
    public ContactSyncComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactSyncComponent(this);
    }

    /**
     * Rejects null immediately through checkNotNull and returns this for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
