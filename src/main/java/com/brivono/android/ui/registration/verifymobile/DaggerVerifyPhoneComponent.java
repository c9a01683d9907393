/*
 * Builds the object graph for the phone verification screen and injects it into a
 * VerifyPhoneActivity. The Builder collects an AppModule and a VerifyPhonePresenterModule, and
 * build creates the component. initialize then wires providers in dependency order: context feeds
 * local storage, storage feeds the token authenticator, cache and authenticator feed the HTTP
 * client, and Gson and the client feed Retrofit. Retrofit and storage feed the three verification
 * services. The services and storage go into the presenter, and the presenter and storage go into
 * the activity when inject is called.
 */
package com.brivono.android.ui.registration.verifymobile;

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
import com.brivono.android.data.remote.di.AppModule_ProvideRetryVerificationRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideVerifyPhoneRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideVerifyUpdatePhoneRepositoryFactory;
import com.brivono.android.data.remote.retrofit.RetryVerificationService;
import com.brivono.android.data.remote.retrofit.VerifyPhoneService;
import com.brivono.android.data.remote.retrofit.VerifyUpdatePhoneService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerVerifyPhoneComponent implements VerifyPhoneComponent {
  private Provider<Context> contextProvider;

  private Provider<PhonePayLocalStorage> localStorageProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<VerifyPhoneService> verifyPhoneServiceProvider;

  private Provider<RetryVerificationService> retryVerificationServiceProvider;

  private Provider<VerifyUpdatePhoneService> verifyUpdatePhoneServiceProvider;

  /**
   * Passed to the presenter factory together with the view provider, so a built presenter gets the
   * local storage and all three services.
   */
  private MembersInjector<VerifyPhonePresenter> verifyPhonePresenterMembersInjector;

  private Provider<VerifyPhoneContract.View> viewProvider;

  private Provider<VerifyPhonePresenter> presenterProvider;

  private MembersInjector<VerifyPhoneActivity> activityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked both modules; the assert runs
   * only when assertions are enabled.
   */
  private DaggerVerifyPhoneComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // A DoubleCheck wrapper calls its factory on the first get and returns that same instance on
    // later calls. One component therefore shares a single context, storage, Gson, cache, client
    // and Retrofit among everything that depends on them.
    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Keep these statements in this order. Each factory receives the current value of earlier
    // provider fields, and a field read before its assignment would still be null.
    this.localStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, contextProvider));

    this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCacheProvider = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    this.tokenAuthenticatorProvider =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, localStorageProvider));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCacheProvider, tokenAuthenticatorProvider));

    this.retrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, gsonProvider, okHttpClientProvider));

    // All three services receive the same cached Retrofit and storage providers.
    this.verifyPhoneServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideVerifyPhoneRepositoryFactory.create(
                builder.appModule, retrofitProvider, localStorageProvider));

    this.retryVerificationServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetryVerificationRepositoryFactory.create(
                builder.appModule, retrofitProvider, localStorageProvider));

    this.verifyUpdatePhoneServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideVerifyUpdatePhoneRepositoryFactory.create(
                builder.appModule, retrofitProvider, localStorageProvider));

    this.verifyPhonePresenterMembersInjector =
        VerifyPhonePresenter_MembersInjector
             .create(
                localStorageProvider,
                verifyPhoneServiceProvider,
                retryVerificationServiceProvider,
                verifyUpdatePhoneServiceProvider);

    // The view and presenter providers are not wrapped in DoubleCheck, so each get goes straight
    // to its factory instead of reusing a cached result; inject asks for the presenter once per
    // call.
    this.viewProvider =
        VerifyPhonePresenterModule_ProvideVerifyPhoneContractViewFactory.create(
            builder.verifyPhonePresenterModule);

    this.presenterProvider =
        VerifyPhonePresenter_Factory.create(
            verifyPhonePresenterMembersInjector, viewProvider);

    // The activity receives the same storage provider that the services and the token
    // authenticator use.
    this.activityMembersInjector =
        VerifyPhoneActivity_MembersInjector
            .create(localStorageProvider, presenterProvider);
  }

  /**
   * Delegates to the activity injector, which rejects a null activity with a NullPointerException.
   */
  @Override
  public void inject(VerifyPhoneActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule appModule;

    private VerifyPhonePresenterModule verifyPhonePresenterModule;

    private Builder() {}

    /**
     * Both modules are required. A missing one fails here with an IllegalStateException naming the
     * module's class, before any provider is built.
     */
    public VerifyPhoneComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (verifyPhonePresenterModule == null) {
        throw new IllegalStateException(
            VerifyPhonePresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerifyPhoneComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws on null, so a null module fails at this call rather than
     * in build. A second call replaces the module set earlier.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder verifyPhonePresenterModule(VerifyPhonePresenterModule verifyPhonePresenterModule) {
      this.verifyPhonePresenterModule = Preconditions.checkNotNull(verifyPhonePresenterModule);
      return this;
    }
  }
}
