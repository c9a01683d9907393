/*
 * Wires the feedback screen: the Builder needs an AppModule and a FeedbackPresenterModule, and
 * initialize() chains Gson, HTTP cache, Context, local storage, token authenticator, OkHttp and
 * Retrofit into two services, one for fetching feedback info and one for sending feedback. The
 * infrastructure providers are wrapped in DoubleCheck, so each is built once per component
 * instance. That caching lasts only as long as one component, and FeedbackActivity builds a new
 * component every time it injects. inject() assigns the activity a presenter built from the two
 * services and the view given by the presenter module.
 */
package com.brivono.android.ui.feedback;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideFeedbackTransactionServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetFeedbackInfoServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.FeedbackTransactionService;
import com.brivono.android.data.remote.retrofit.GetFeedbackInfoService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<Gson> gson;

  private Provider<Cache> httpCache;

  private Provider<Context> context;

  private Provider<PhonePayLocalStorage> localStorage;

  private Provider<TokenAuthenticator> tokenAuthenticator;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<Retrofit> retrofit;

  private Provider<GetFeedbackInfoService> getFeedbackInfoService;

  private Provider<FeedbackTransactionService> feedbackTransactionService;

  private MembersInjector<FeedbackPresenter> presenterMembersInjector;

  /**
   * Supplies the FeedbackContract.FeedbackViewContract from FeedbackPresenterModule, which
   * FeedbackActivity constructs with itself.
   */
  private Provider<FeedbackContract.FeedbackViewContract> provideChargeAccountContractViewProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does not cache the presenter.
   */
  private Provider<FeedbackPresenter> presenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies, because every factory receives the provider fields that
   * exist at that moment; a factory created before its inputs would be handed null. For example,
   * okHttpClient needs httpCache and tokenAuthenticator, tokenAuthenticator needs localStorage,
   * and localStorage needs context.
   */
  private void initialize(final Builder builder) {

    this.gson = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCache = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    this.context = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorage =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, context));

    this.tokenAuthenticator =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, localStorage));

    this.okHttpClient =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCache, tokenAuthenticator));

    this.retrofit =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(builder.appModule, gson, okHttpClient));

    // Both feedback services are built from the same memoized Retrofit and local-storage
    // providers, so they share one Retrofit instance within this component.
    this.getFeedbackInfoService =
        DoubleCheck.provider(
            AppModule_ProvideGetFeedbackInfoServiceFactory.create(
                builder.appModule, retrofit, localStorage));
    this.feedbackTransactionService =
            DoubleCheck.provider(
                    AppModule_ProvideFeedbackTransactionServiceFactory.create(
                            builder.appModule, retrofit, localStorage));

    // Feeds the presenter's injected fields from the two feedback services.
    this.presenterMembersInjector =
            FeedbackPresenter_MembersInjector.create(
                    getFeedbackInfoService, feedbackTransactionService);

    this.provideChargeAccountContractViewProvider =
        FeedbackPresenterModule_ProvideChargeAccountContractViewFactory.create(
            builder.feedbackPresenterModule);

    // Combines member injection with the view-contract provider to produce presenters.
    this.presenterProvider =
        FeedbackPresenter_Factory.create(
            presenterMembersInjector, provideChargeAccountContractViewProvider);

    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Replaces the activity's presenter field with one taken from presenterProvider; the activity
   * must not be null.
   */
  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  public static final class Builder {
    private FeedbackPresenterModule feedbackPresenterModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing module; AppModule is checked
     * before FeedbackPresenterModule.
     */
    public FeedbackComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (feedbackPresenterModule == null) {
        throw new IllegalStateException(
            FeedbackPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null immediately, instead of letting it surface later in
     * build().
     */
    public Builder feedbackPresenterModule(FeedbackPresenterModule feedbackPresenterModule) {
      this.feedbackPresenterModule = Preconditions.checkNotNull(feedbackPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
