/*
 * Wires the object graph behind the transaction history screen: initialize turns AppModule and
 * TransactionHistoryPresenterModule methods into providers, chaining them from context and local
 * storage through the HTTP stack and Retrofit to the two services, then to the presenter, and
 * finally to the fragment's members injector. The shared infrastructure is wrapped in DoubleCheck,
 * so each of those objects is created once per component on first request and then reused. The
 * Builder must receive both modules before build, and inject is the only entry point callers use
 * afterwards.
 */
package com.brivono.android.ui.home.transaction;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideLoyaltyCardsRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTransactionHistoryRepositoryFactory;
import com.brivono.android.data.remote.retrofit.LoyaltyCardsService;
import com.brivono.android.data.remote.retrofit.TransactionHistoryService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerTransactionHistoryComponent implements TransactionHistoryComponent {
    private MembersInjector<TransactionHistoryFragment> fragmentMembersInjector;

    private Provider<TransactionHistoryPresenter> presenterProvider;

    private MembersInjector<TransactionHistoryPresenter> presenterMembersInjector;

    private Provider<TransactionHistoryContract.View> presenterViewProvider;

    private Provider<TransactionHistoryService> transactionHistoryServiceProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Cache> httpCacheProvider;

    private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

    private Provider<PhonePayLocalStorage> localStorageProvider;

    private Provider<LoyaltyCardsService> loyaltyCardsServiceProvider;

    private Provider<Context> contextProvider;

    private DaggerTransactionHistoryComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignments must stay in dependency order: each factory receives the provider fields as
     * they are at create time, so moving a line above the providers it uses would pass a null
     * provider in.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck memoizes the wrapped factory under a lock, so the context is fetched from
        // the module at most once and shared by every later provider.
        this.contextProvider =
                DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

        this.localStorageProvider =
                DoubleCheck.provider(
                        AppModule_ProvidePhonePayLocalStorageFactory.create(
                                builder.appModule, contextProvider));

        this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

        this.httpCacheProvider =
                DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

        this.tokenAuthenticatorProvider =
                DoubleCheck.provider(
                        AppModule_ProvideTokenAuthenticatorFactory.create(
                                builder.appModule, localStorageProvider));

        // The HTTP client combines the cache and the authenticator, and Retrofit below combines
        // that client with the Gson instance, so one client backs both services.
        this.okHttpClientProvider =
                DoubleCheck.provider(
                        AppModule_ProvideOkhttpClientFactory.create(
                                builder.appModule, httpCacheProvider, tokenAuthenticatorProvider));

        this.retrofitProvider =
                DoubleCheck.provider(
                        AppModule_ProvideRetrofitFactory.create(
                                builder.appModule, gsonProvider, okHttpClientProvider));

        // Both services are built from the same cached Retrofit and local storage instances.
        this.transactionHistoryServiceProvider =
                DoubleCheck.provider(
                        AppModule_ProvideTransactionHistoryRepositoryFactory.create(
                                builder.appModule, retrofitProvider, localStorageProvider));

        this.loyaltyCardsServiceProvider =
                DoubleCheck.provider(
                        AppModule_ProvideLoyaltyCardsRepositoryFactory.create(
                                builder.appModule, retrofitProvider, localStorageProvider));

        // Presenter fields come from the cached service and storage providers, so every presenter
        // built by this component shares them.
        this.presenterMembersInjector =
                TransactionHistoryPresenter_MembersInjector.create(
                        transactionHistoryServiceProvider, loyaltyCardsServiceProvider, localStorageProvider);

        // The view provider and the presenter provider are not wrapped in DoubleCheck, so each
        // get() on the presenter provider constructs a fresh presenter and asks the module for the
        // view again.
        this.presenterViewProvider =
                TransactionHistoryPresenterModule_ProvideTransactionHistoryContractViewFactory.create(
                        builder.transactionHistoryPresenterModule);

        this.presenterProvider =
                TransactionHistoryPresenter_Factory.create(
                        presenterMembersInjector, presenterViewProvider);

        // The fragment receives the shared local storage and a presenter from the uncached
        // presenter provider.
        this.fragmentMembersInjector =
                TransactionHistoryFragment_MembersInjector.create(localStorageProvider, presenterProvider);
    }

    @Override
    public void inject(TransactionHistoryFragment transactionHistoryFragment) {
        fragmentMembersInjector.injectMembers(transactionHistoryFragment);
    }

    /**
     * Collects the two modules; both are mandatory and neither has a default, so build fails fast
     * when either setter was skipped.
     */
    public static final class Builder {
        private AppModule appModule;

        private TransactionHistoryPresenterModule transactionHistoryPresenterModule;

        private Builder() {
        }

        /**
         * appModule is checked first, so when both modules are missing the error names AppModule.
         */
        public TransactionHistoryComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (transactionHistoryPresenterModule == null) {
                throw new IllegalStateException(
                        TransactionHistoryPresenterModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerTransactionHistoryComponent(this);
        }

        /**
         * checkNotNull throws at the setter on null, so the null checks in build only catch
         * setters that were never called.
         */
        public Builder transactionHistoryPresenterModule(
                TransactionHistoryPresenterModule transactionHistoryPresenterModule) {
            this.transactionHistoryPresenterModule = Preconditions.checkNotNull(transactionHistoryPresenterModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
