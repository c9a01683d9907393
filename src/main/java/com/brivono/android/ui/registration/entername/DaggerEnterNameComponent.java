/*
 * Builds the object graph for the enter-name screen. A Builder collects an AppModule and an
 * EnterNamePresenterModule, build() checks that both are set, and the constructor wires a chain of
 * providers in initialize(). Each provider wrapped in DoubleCheck caches its first result, so the
 * Context, local storage, Gson, cache, authenticator, OkHttp client, Retrofit and
 * RegisterTitleService are made once per component and shared. The view and presenter providers
 * are not wrapped, so they build anew on each get(). inject() is the entry point that fills an
 * EnterNameActivity through activityMembersInjector.
 */
package com.brivono.android.ui.registration.entername;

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
import com.brivono.android.data.remote.di.AppModule_ProvideRegisterTitleRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.RegisterTitleService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerEnterNameComponent implements EnterNameComponent {
  private Provider<Context> contextProvider;

  private Provider<PhonePayLocalStorage> localStorageProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<RegisterTitleService> registerTitleServiceProvider;

  private MembersInjector<EnterNamePresenter> presenterMembersInjector;

  private Provider<EnterNameContract.View> viewProvider;

  private Provider<EnterNamePresenter> presenterProvider;

  private DaggerEnterNameComponent(Builder builder) {
    // The constructor is private and is only reached from Builder.build(), which passes itself;
    // the assert is only checked when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the provider fields as they stand when it is created, so every provider
   * must be assigned before any line that uses it. Moving the token authenticator above
   * localStorageProvider, for instance, would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(
                builder.appModule, contextProvider));

    this.gsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCacheProvider =
        DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    // The authenticator reads from the same cached local storage instance that the presenter and
    // activity receive.
    this.tokenAuthenticatorProvider =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(
                builder.appModule, localStorageProvider));

    // The OkHttp client takes both the shared cache and the authenticator, and Retrofit below
    // takes this client together with Gson.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCacheProvider, tokenAuthenticatorProvider));

    this.retrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, gsonProvider, okHttpClientProvider));

    // The service is built from Retrofit plus local storage and is cached, so every presenter made
    // by this component shares one service instance.
    this.registerTitleServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideRegisterTitleRepositoryFactory.create(
                builder.appModule, retrofitProvider, localStorageProvider));

    // The presenter injector gets the same cached storage and service providers that the network
    // chain uses.
    this.presenterMembersInjector =
        EnterNamePresenter_MembersInjector.create(
            localStorageProvider, registerTitleServiceProvider);

    // The view provider is not cached; it asks the module on every get(), which returns the view
    // passed to the module's constructor.
    this.viewProvider =
        EnterNamePresenterModule_ProvideEnterNameContractViewFactory.create(
            builder.enterNamePresenterModule);

    // presenterProvider is not wrapped in DoubleCheck, so each get() constructs and injects a
    // fresh EnterNamePresenter.
    this.presenterProvider =
        EnterNamePresenter_Factory.create(presenterMembersInjector, viewProvider);

    // activityMembersInjector is declared below this method but has no initializer, so the value
    // assigned here is the one inject() uses.
    this.activityMembersInjector =
        EnterNameActivity_MembersInjector.create(localStorageProvider, presenterProvider);
  }

  private MembersInjector<EnterNameActivity> activityMembersInjector;

  @Override
  public void inject(EnterNameActivity activity) {
    // Each call asks presenterProvider for a presenter, so injecting the same activity twice gives
    // it a different presenter the second time.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EnterNamePresenterModule enterNamePresenterModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * An unset module fails here with IllegalStateException naming the module's class, rather than
     * failing later inside a factory.
     */
    public EnterNameComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (enterNamePresenterModule == null) {
        throw new IllegalStateException(
            EnterNamePresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnterNameComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects null at once, so build() only ever sees a module that was never set,
      // not one explicitly set to null.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder enterNamePresenterModule(EnterNamePresenterModule enterNamePresenterModule) {
      this.enterNamePresenterModule = Preconditions.checkNotNull(enterNamePresenterModule);
      return this;
    }
  }
}
