/*
 * Builds the object graph for RemoteSettingsService. A builder takes an AppModule, and initialize
 * wires a context provider into a local-storage provider, then wires that provider into a members
 * injector that fills the service's fields. Build the component once per service instance, and
 * call inject before the service touches localStorage.
 */
package com.brivono.android.service.firebase.remoteconfig;

import android.content.Context;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerRemoteSettingsServiceComponent implements RemoteSettingsServiceComponent {
    private Provider<Context> contextProvider;
    private Provider<PhonePayLocalStorage> localStorageProvider;
    private MembersInjector<RemoteSettingsService> membersInjector;

    private DaggerRemoteSettingsServiceComponent(Builder builder) {
        // The assert runs only when assertions are enabled; build() always passes its own non-null
        // builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck caches the first result, so within one component every get() returns the
        // same Context, while a new component starts with a fresh cache. This must be assigned
        // before localStorageProvider, whose factory takes it.
        this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

        this.localStorageProvider =
                DoubleCheck.provider(
                        AppModule_ProvidePhonePayLocalStorageFactory.create(
                                builder.appModule, contextProvider));

        this.membersInjector =
                RemoteSettingsService_MembersInjector.create(localStorageProvider);
    }

    @Override
    public void inject(RemoteSettingsService remoteSettingsService) {
        membersInjector.injectMembers(remoteSettingsService);
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public RemoteSettingsServiceComponent build() {
            // Every factory draws from the module, so build fails early with IllegalStateException
            // when none was supplied.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerRemoteSettingsServiceComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
