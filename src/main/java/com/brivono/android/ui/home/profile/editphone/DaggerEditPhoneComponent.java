/*
 * Wires the edit-phone screen: from an AppModule and an EditPhonePresenterModule it builds a chain
 * of providers that ends in a members injector for EditPhoneActivity. The network pieces (context,
 * local storage, Gson, HTTP cache, token authenticator, OkHttp client, Retrofit and the
 * phone-update service) are each wrapped in DoubleCheck. Each of them is therefore created at most
 * once per component and shared by everything that depends on it. Callers go through builder(),
 * set both modules, call build() and then inject(activity).
 */
package com.brivono.android.ui.home.profile.editphone;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideUpdatePhoneRemoteRepositoryFactory;
import com.brivono.android.data.remote.retrofit.UpdatePhoneRemoteService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerEditPhoneComponent implements EditPhoneComponent {
    /**
     * Set true in the static block, so the builder null check in the constructor never throws.
     */
    private static final boolean $assertionsOff;
    private Provider<Context> provideContextProvider;
    private Provider<PhonePayLocalStorage> providePhonePayLocalStorageProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<Cache> provideHttpCacheProvider;
    private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;
    private Provider<OkHttpClient> provideOkhttpClientProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<UpdatePhoneRemoteService> provideUpdatePhoneRemoteRepositoryProvider;
    private MembersInjector<EditPhonePresenter> editPhonePresenterMembersInjector;
    private Provider<EditPhoneContract.View> provideEditPhoneContractViewProvider;
    private Provider<EditPhonePresenter> editPhonePresenterProvider;
    private MembersInjector<EditPhoneActivity> editPhoneActivityMembersInjector;

    /**
     * Reached only from Builder.build(), which has already rejected a missing module.
     */
    private DaggerEditPhoneComponent(Builder builder) {
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is built from providers assigned on earlier lines. Moving
     * a line above its inputs would pass a still-null field into the factory.
     */
    private void initialize(final Builder builder) {
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
        // Local storage needs the context provider. The token authenticator, the update service,
        // the presenter injector and the activity injector all reuse this one cached storage.
        this.providePhonePayLocalStorageProvider = DoubleCheck.provider(AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, this.provideContextProvider));
        this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
        this.provideHttpCacheProvider = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));
        this.provideTokenAuthenticatorProvider = DoubleCheck.provider(AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, this.providePhonePayLocalStorageProvider));
        // The OkHttp client combines the cached HTTP cache and the token authenticator. Retrofit
        // on the next line takes this client together with Gson.
        this.provideOkhttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkhttpClientFactory.create(builder.appModule, this.provideHttpCacheProvider, this.provideTokenAuthenticatorProvider));
        this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(builder.appModule, this.provideGsonProvider, this.provideOkhttpClientProvider));
        // The phone-update service is built from the shared Retrofit and local storage, and
        // DoubleCheck keeps one instance for this component.
        this.provideUpdatePhoneRemoteRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUpdatePhoneRemoteRepositoryFactory.create(builder.appModule, this.provideRetrofitProvider, this.providePhonePayLocalStorageProvider));
        // The presenter's field injector receives the same storage and phone-update service
        // instances used by the network chain.
        this.editPhonePresenterMembersInjector = EditPhonePresenter_MembersInjector.create(this.providePhonePayLocalStorageProvider, this.provideUpdatePhoneRemoteRepositoryProvider);
        // The view provider and presenter provider are not wrapped in DoubleCheck. Each get() on
        // editPhonePresenterProvider therefore builds a new presenter around the module's view.
        this.provideEditPhoneContractViewProvider = EditPhonePresenterModule_ProvideEditPhoneContractViewFactory.create(builder.editPhonePresenterModule);
        this.editPhonePresenterProvider = EditPhonePresenter_Factory.create(this.editPhonePresenterMembersInjector, this.provideEditPhoneContractViewProvider);
        // The activity injector gets the storage provider and the presenter provider, and calls
        // get() on both during inject.
        this.editPhoneActivityMembersInjector = EditPhoneActivity_MembersInjector.create(this.providePhonePayLocalStorageProvider, this.editPhonePresenterProvider);
    }

    @Override
    public void inject(EditPhoneActivity target) {
        // Fills the activity's localStorage and presenter; the component keeps no reference to
        // target.
        this.editPhoneActivityMembersInjector.injectMembers(target);
    }

    static {
        $assertionsOff = true;
    }

    /**
     * Collects the two modules the component needs before build() can create it.
     */
    public static final class Builder {
        private AppModule appModule;
        private EditPhonePresenterModule editPhonePresenterModule;

        private Builder() {
        }

        /**
         * Both modules are required. A missing one makes build() throw IllegalStateException
         * naming that module's class, with appModule checked first.
         */
        public EditPhoneComponent build() {
            if (this.appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            } else if (this.editPhonePresenterModule == null) {
                throw new IllegalStateException(EditPhonePresenterModule.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerEditPhoneComponent(this);
            }
        }

        /**
         * checkNotNull refuses null here, so build() only needs to test for modules that were
         * never set.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder editPhonePresenterModule(EditPhonePresenterModule editPhonePresenterModule) {
            this.editPhonePresenterModule = Preconditions.checkNotNull(editPhonePresenterModule);
            return this;
        }
    }
}
