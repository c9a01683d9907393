/*
 * Builds the object graph behind the home screen and fills a HomeActivity with it. The builder
 * requires an AppModule and a HomePresenterModule, and initialize chains providers so each one
 * receives the providers it depends on. Context feeds local storage, and storage feeds the token
 * authenticator. Cache and authenticator feed the OkHttp client, Gson and the client feed
 * Retrofit, and Retrofit plus storage feed the feedback service used by the presenter. inject then
 * hands local storage and a presenter to the activity.
 */
package com.brivono.android.ui.home.main;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideFeedbackRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.FeedbackService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<Context> contextProvider;

  private Provider<PhonePayLocalStorage> localStorageProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<FeedbackService> feedbackServiceProvider;

  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private Provider<HomeContract.View> homeContractViewProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * modules are set.
   */
  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the provider objects as they are at create
   * time, so a provider must be assigned before any line that passes it on, or a null would be
   * captured.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck makes each wrapped value be created once per component and reused by every
    // dependent.
    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, contextProvider));

    this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCacheProvider =
        DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    this.tokenAuthenticatorProvider =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, localStorageProvider));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCacheProvider, tokenAuthenticatorProvider));

    this.retrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(builder.appModule, gsonProvider, okHttpClientProvider));

    this.feedbackServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideFeedbackRepositoryFactory.create(
                builder.appModule, retrofitProvider, localStorageProvider));

    // The presenter's injected members come from the cached feedback service.
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(feedbackServiceProvider);

    this.homeContractViewProvider =
        HomePresenterModule_ProvideHomeContractViewFactory.create(builder.homePresenterModule);

    // Not wrapped in DoubleCheck, so each get() builds a new presenter with its own view and
    // injected members.
    this.homePresenterProvider =
        HomePresenter_Factory.create(homePresenterMembersInjector, homeContractViewProvider);

    // The activity's injector takes the same cached storage instance that the network providers
    // use.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(localStorageProvider, homePresenterProvider);
  }

  @Override
  public void inject(HomeActivity activity) {
    homeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule appModule;

    private HomePresenterModule homePresenterModule;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing module instead of failing later
     * inside initialize.
     */
    public HomeComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (homePresenterModule == null) {
        throw new IllegalStateException(HomePresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here, when it is set, rather than at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder homePresenterModule(HomePresenterModule homePresenterModule) {
      this.homePresenterModule = Preconditions.checkNotNull(homePresenterModule);
      return this;
    }
  }
}
