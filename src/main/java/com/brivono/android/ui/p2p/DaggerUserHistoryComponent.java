/*
 * Builds the object graph for the user history screen. The Builder collects an app module and a
 * presenter module, and the constructor wires providers in a chain: context, local storage, Gson,
 * HTTP cache and token authenticator feed an OkHttp client, then Retrofit, then the two history
 * services. Those services feed the presenter's members injector. The presenter factory pairs that
 * injector with the view supplied by the presenter module. The activity injector then receives
 * local storage and the presenter, and inject is the single entry point once build has succeeded.
 */
package com.brivono.android.ui.p2p;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetUserHistorySingleUserInfoServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetUserPaymentHistoryServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.GetUserHistorySingleUserInfoService;
import com.brivono.android.data.remote.retrofit.GetUserPaymentHistoryService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerUserHistoryComponent implements UserHistoryComponent {
  /**
   * Each provider field is assigned once, in initialize. Those wrapped in DoubleCheck return the
   * same instance on every get within one component, so all consumers here share one context,
   * storage, client, Retrofit and service of each kind.
   */
  private Provider<Context> contextProvider;

  private Provider<PhonePayLocalStorage> localStorageProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GetUserPaymentHistoryService> paymentHistoryServiceProvider;

  private Provider<GetUserHistorySingleUserInfoService> singleUserInfoServiceProvider;

  private MembersInjector<UserHistoryPresenter> userHistoryPresenterMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so each get asks the presenter module's factory again rather than
   * reusing a cached view.
   */
  private Provider<UserHistoryContract.View> provideUserHistoryContractViewProvider;

  /**
   * Unscoped, so every get yields a new presenter; the activity injector asks for it once per
   * inject call.
   */
  private Provider<UserHistoryPresenter> userHistoryPresenterProvider;

  private MembersInjector<UserHistoryActivity> userHistoryActivityMembersInjector;

  /**
   * Only reachable from Builder.build, which has already rejected a missing module.
   */
  private DaggerUserHistoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each factory is handed the provider fields it depends on,
   * which hold null until their own line has run. Moving a line above its dependency would pass a
   * null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Local storage depends on the context provider and is reused by the token authenticator, both
    // services and the activity injector.
    this.localStorageProvider = DoubleCheck.provider(AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, contextProvider));

    this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCacheProvider = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    this.tokenAuthenticatorProvider = DoubleCheck.provider(AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, localStorageProvider));

    // The client is built from the shared cache and token authenticator, and Retrofit below
    // combines it with the shared Gson.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCacheProvider, tokenAuthenticatorProvider));

    this.retrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(builder.appModule, gsonProvider, okHttpClientProvider));

    // Both services take the same Retrofit and local storage, so they share one HTTP client and
    // its cache.
    this.paymentHistoryServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideGetUserPaymentHistoryServiceFactory.create(
                builder.appModule, retrofitProvider, localStorageProvider));

    this.singleUserInfoServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideGetUserHistorySingleUserInfoServiceFactory.create(
                builder.appModule, retrofitProvider, localStorageProvider));

    // Sets the two service fields on a presenter after it is constructed, rather than through its
    // constructor.
    this.userHistoryPresenterMembersInjector =
        UserHistoryPresenter_MembersInjector.create(paymentHistoryServiceProvider, singleUserInfoServiceProvider);

    this.provideUserHistoryContractViewProvider =
        UserHistoryPresenterModule_ProvideUserHistoryContractViewFactory.create(
            builder.userHistoryPresenterModule);

    // The presenter factory receives the members injector as well as the view provider, so
    // presenters it creates come with their services filled in.
    this.userHistoryPresenterProvider =
        UserHistoryPresenter_Factory.create(
            userHistoryPresenterMembersInjector, provideUserHistoryContractViewProvider);

    this.userHistoryActivityMembersInjector =
        UserHistoryActivity_MembersInjector.create(localStorageProvider, userHistoryPresenterProvider);
  }

  /**
   * Nothing is created by build itself; instances behind DoubleCheck providers are made on their
   * first get, which happens during injection.
   */
  @Override
  public void inject(UserHistoryActivity activity) {
    userHistoryActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both modules are required: the setters reject null at once and build rejects one never set, so
   * no component exists without either.
   */
  public static final class Builder {
    private AppModule appModule;

    private UserHistoryPresenterModule userHistoryPresenterModule;

    private Builder() {}

    /**
     * Example: builder().appModule(m).build() without the presenter module throws
     * IllegalStateException naming UserHistoryPresenterModule.
     */
    public UserHistoryComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (userHistoryPresenterModule == null) {
        throw new IllegalStateException(
            UserHistoryPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserHistoryComponent(this);
    }

    /**
     * Returns this for chaining; calling it twice keeps the last module given.
     */
    public Builder userHistoryPresenterModule(UserHistoryPresenterModule userHistoryPresenterModule) {
      this.userHistoryPresenterModule = Preconditions.checkNotNull(userHistoryPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
