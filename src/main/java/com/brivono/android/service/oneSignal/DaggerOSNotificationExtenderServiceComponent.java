/*
 * Wires the dependencies OSNotificationExtenderService needs: a local store and a Retrofit-backed
 * GetUserStateService. initialize chains providers from AppModule factories in this order: context
 * into local storage, local storage into a token authenticator, cache and authenticator into an
 * OkHttpClient, Gson and the client into Retrofit, then Retrofit and local storage into the
 * user-state service. The last two providers go to a members injector. Each provider is wrapped in
 * DoubleCheck, so a component builds each object at most once, and each service instance that
 * builds its own component gets its own set.
 */
package com.brivono.android.service.oneSignal;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetBalanceRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.GetUserStateService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerOSNotificationExtenderServiceComponent implements OSNotificationExtenderServiceComponent {

  private Provider<Context> contextProvider;
  private Provider<PhonePayLocalStorage> localStorageProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Cache> httpCacheProvider;
  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<GetUserStateService> getUserStateServiceProvider;
  private MembersInjector<OSNotificationExtenderService> oSNotificationExtenderServiceMembersInjector;

  private DaggerOSNotificationExtenderServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments are ordered so each provider exists before it is passed to a later factory;
   * moving one below its consumer would hand that factory a null field.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorageProvider = DoubleCheck.provider(AppModule_ProvidePhonePayLocalStorageFactory.create(
            builder.appModule, contextProvider));

    this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCacheProvider = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    // The authenticator receives the same cached local-storage provider as the injector, so both
    // see one PhonePayLocalStorage instance within this component.
    this.tokenAuthenticatorProvider = DoubleCheck.provider(AppModule_ProvideTokenAuthenticatorFactory.create(
            builder.appModule, localStorageProvider));

    this.okHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkhttpClientFactory.create(
            builder.appModule, httpCacheProvider, tokenAuthenticatorProvider));

    this.retrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(
            builder.appModule, gsonProvider, okHttpClientProvider));

    // Despite the factory's name, this provider yields a GetUserStateService, which is what the
    // injector expects.
    this.getUserStateServiceProvider = DoubleCheck.provider(AppModule_ProvideGetBalanceRepositoryFactory.create(
            builder.appModule, retrofitProvider, localStorageProvider));

    this.oSNotificationExtenderServiceMembersInjector =
        OSNotificationExtenderService_MembersInjector.create(localStorageProvider, getUserStateServiceProvider);
  }

  @Override
  public void inject(OSNotificationExtenderService oSNotificationExtenderService) {
    // DoubleCheck providers are lazy, so nothing in the chain is built when the component is
    // built; objects are first requested here, when the injector calls get().
    oSNotificationExtenderServiceMembersInjector.injectMembers(oSNotificationExtenderService);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public OSNotificationExtenderServiceComponent build() {
      // build refuses to proceed without an AppModule, since every factory in initialize draws
      // from it.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerOSNotificationExtenderServiceComponent(this);
    }
    
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
