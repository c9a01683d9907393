/*
 * Builds the object graph that injects InternetPackeagesActivity. The Builder collects an
 * AppModule and an InternetPackeagesPresenterModule, initialize() wires providers in a chain
 * (context, local storage, Gson, HTTP cache, token authenticator, OkHttp client, Retrofit, then
 * the internet-packages service), and inject() gives the activity its storage and a presenter. The
 * network-side providers are wrapped in DoubleCheck, so each builds its object once per component
 * instance. The presenter and view providers are not wrapped, so this component does not cache
 * them.
 */
package com.brivono.android.ui.home.invite.internet;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetInternetPackagesListServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.GetInternetPackagesListService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerInternetPackeagesComponent implements InternetPackeagesComponent {
  private Provider<Context> contextProvider;

  private Provider<PhonePayLocalStorage> phonePayLocalStorageProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<OkHttpClient> okhttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GetInternetPackagesListService> getInternetPackagesListServiceProvider;

  private MembersInjector<InternetPackeagesPresenter> internetPackeagesPresenterMembersInjector;

  private Provider<InternetPackeagesContract.View> internetPackeagesContractViewProvider;

  private Provider<InternetPackeagesPresenter> internetPackeagesPresenterProvider;

  private MembersInjector<InternetPackeagesActivity> internetPackeagesActivityMembersInjector;

  /**
   * The assert only runs when assertions are enabled; build() is the only caller and always passes
   * itself, so the builder is never null here.
   */
  private DaggerInternetPackeagesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from fields assigned above it. Moving a line above its
   * dependency would pass a still-null field into the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the factory: the first get() creates the value, and later calls, from
    // any thread, return that same instance.
    this.contextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.phonePayLocalStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, contextProvider));

    this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCacheProvider =
        DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    // Takes the memoized storage provider, so the authenticator and later consumers share one
    // storage instance.
    this.tokenAuthenticatorProvider =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(
                builder.appModule, phonePayLocalStorageProvider));

    // The client combines the single HTTP cache with the single token authenticator built above.
    this.okhttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCacheProvider, tokenAuthenticatorProvider));

    this.retrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, gsonProvider, okhttpClientProvider));

    // The service depends on both Retrofit and the storage, so it is the last network provider to
    // be created.
    this.getInternetPackagesListServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideGetInternetPackagesListServiceFactory.create(
                builder.appModule, retrofitProvider, phonePayLocalStorageProvider));

    // Fills the presenter's injected fields with the memoized service when a presenter is created.
    this.internetPackeagesPresenterMembersInjector =
        InternetPackeagesPresenter_MembersInjector.create(getInternetPackagesListServiceProvider);

    this.internetPackeagesContractViewProvider =
        InternetPackeagesPresenterModule_ProvideInternetPackeagesContractViewFactory.create(
            builder.internetPackeagesPresenterModule);

    // This provider is not wrapped in DoubleCheck, so the component keeps no single presenter
    // instance.
    this.internetPackeagesPresenterProvider =
        InternetPackeagesPresenter_Factory.create(
            internetPackeagesPresenterMembersInjector, internetPackeagesContractViewProvider);

    // The activity receives the shared storage and a presenter from the unwrapped provider above.
    this.internetPackeagesActivityMembersInjector =
        InternetPackeagesActivity_MembersInjector.create(
            phonePayLocalStorageProvider, internetPackeagesPresenterProvider);
  }

  @Override
  public void inject(InternetPackeagesActivity activity) {
    // Sets the activity's injected fields. It must be called before the activity reads the storage
    // or presenter.
    internetPackeagesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule appModule;

    private InternetPackeagesPresenterModule internetPackeagesPresenterModule;

    private Builder() {}

    /**
     * Both modules are required. A missing one fails here with an IllegalStateException naming its
     * class, before any provider exists.
     */
    public InternetPackeagesComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (internetPackeagesPresenterModule == null) {
        throw new IllegalStateException(
            InternetPackeagesPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerInternetPackeagesComponent(this);
    }

    public Builder internetPackeagesPresenterModule(
        InternetPackeagesPresenterModule internetPackeagesPresenterModule) {
      // checkNotNull throws a NullPointerException on null, so a null module can never be stored
      // and then slip past build().
      this.internetPackeagesPresenterModule =
          Preconditions.checkNotNull(internetPackeagesPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
