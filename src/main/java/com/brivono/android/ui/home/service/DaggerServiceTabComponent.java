/*
 * Builds the object graph that fills a ServiceTabFragment's injected fields. The builder refuses
 * to build unless both an AppModule and a ServiceTabPresenterModule are set. initialize then wires
 * a chain of providers, each fed by earlier ones: context feeds local storage, and storage feeds
 * the token authenticator. Cache and authenticator feed the HTTP client, which with Gson feeds
 * Retrofit, which with storage feeds the service-info service. The AppModule providers are wrapped
 * in DoubleCheck, so each yields one shared instance per component. The view and presenter
 * providers are not wrapped, and inject is the only entry point.
 */
package com.brivono.android.ui.home.service;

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
import com.brivono.android.data.remote.di.AppModule_ProvideServiceTabServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.ServiceInfoService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerServiceTabComponent implements ServiceTabComponent {
  private Provider<Context> contextProvider;

  private Provider<PhonePayLocalStorage> localStorageProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ServiceInfoService> serviceInfoServiceProvider;

  private MembersInjector<ServiceTabPresenter> presenterMembersInjector;

  private Provider<ServiceTabContract.View> viewProvider;

  private Provider<ServiceTabPresenter> presenterProvider;

  private MembersInjector<ServiceTabFragment> fragmentMembersInjector;

  private DaggerServiceTabComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the Provider references it is given at create time,
   * so a provider must be assigned before a later line passes it on. Moving the OkHttp line above
   * the token authenticator line, for example, would hand that factory a null provider.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value produced, so every dependent in this component sees the
    // same Context instance.
    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorageProvider = DoubleCheck.provider(AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, contextProvider));

    this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCacheProvider = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    this.tokenAuthenticatorProvider = DoubleCheck.provider(AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, localStorageProvider));

    this.okHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkhttpClientFactory.create(builder.appModule, httpCacheProvider, tokenAuthenticatorProvider));

    this.retrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(builder.appModule, gsonProvider, okHttpClientProvider));

    this.serviceInfoServiceProvider = DoubleCheck.provider(AppModule_ProvideServiceTabServiceFactory.create(builder.appModule, retrofitProvider, localStorageProvider));

    // Sets the presenter's injected service and local-storage fields after it has been constructed
    // with its view.
    this.presenterMembersInjector = ServiceTabPresenter_MembersInjector.create(serviceInfoServiceProvider, localStorageProvider);

    this.viewProvider = ServiceTabPresenterModule_ProvideServiceTabContractViewFactory.create(builder.presenterModule);

    // Not wrapped in DoubleCheck, so every get constructs a new presenter and then runs the
    // members injector on it.
    this.presenterProvider = ServiceTabPresenter_Factory.create(presenterMembersInjector, viewProvider);

    this.fragmentMembersInjector = ServiceTabFragment_MembersInjector.create(localStorageProvider, presenterProvider);
  }

  @Override
  public void inject(ServiceTabFragment eventFragment) {
    fragmentMembersInjector.injectMembers(eventFragment);
  }

  public static final class Builder {
    private ServiceTabPresenterModule presenterModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Both modules are required. For example, builder().appModule(m).build() throws
     * IllegalStateException naming ServiceTabPresenterModule.
     */
    public ServiceTabComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        throw new IllegalStateException(
            ServiceTabPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceTabComponent(this);
    }

    public Builder serviceTabPresenterModule(ServiceTabPresenterModule serviceTabPresenterModule) {
      // checkNotNull rejects a null module immediately, so the checks in build only catch setters
      // that were never called.
      this.presenterModule = Preconditions.checkNotNull(serviceTabPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
