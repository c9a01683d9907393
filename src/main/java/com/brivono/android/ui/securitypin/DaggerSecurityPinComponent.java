/*
 * Wires the security PIN screen. initialize builds a chain of providers from AppModule: context
 * and storage, then HTTP cache, token authenticator, OkHttp client and Retrofit, then the PIN
 * verification service. These feed the presenter and activity injectors. The app-level providers
 * are wrapped in DoubleCheck, so each yields one instance for the life of this component. The same
 * storage instance is therefore shared by the authenticator, service, presenter and activity.
 * Create it through Builder with both modules set, then call inject on the activity.
 */
package com.brivono.android.ui.securitypin;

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
import com.brivono.android.data.remote.di.AppModule_ProvideVerifySecurityPinRepositoryFactory;
import com.brivono.android.data.remote.retrofit.VerifySecurityPinService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSecurityPinComponent implements SecurityPinComponent {
  private Provider<Context> context;

  private Provider<PhonePayLocalStorage> localStorage;

  private Provider<Gson> gson;

  private Provider<Cache> httpCache;

  private Provider<TokenAuthenticator> tokenAuthenticator;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<Retrofit> retrofit;

  private Provider<VerifySecurityPinService> verifySecurityPinService;

  private MembersInjector<SecurityPinPresenter> presenterMembersInjector;

  private Provider<SecurityPinContract.View> viewProvider;

  private Provider<SecurityPinPresenter> presenterProvider;

  private MembersInjector<SecurityPinActivity> activityMembersInjector;

  private DaggerSecurityPinComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created only after the ones it receives. For example,
   * okHttpClient needs httpCache and tokenAuthenticator, which needs localStorage, which needs
   * context.
   */
  private void initialize(final Builder builder) {

    this.context =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorage =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(
                builder.appModule, context));

    this.gson =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCache =
        DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    this.tokenAuthenticator =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(
                builder.appModule, localStorage));

    this.okHttpClient =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCache, tokenAuthenticator));

    this.retrofit =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(builder.appModule, gson, okHttpClient));

    this.verifySecurityPinService =
        DoubleCheck.provider(
            AppModule_ProvideVerifySecurityPinRepositoryFactory.create(
                builder.appModule, retrofit, localStorage));

    // The presenter and view providers are not wrapped in DoubleCheck, so every get on
    // presenterProvider builds and injects a new presenter.
    this.presenterMembersInjector =
        SecurityPinPresenter_MembersInjector.create(
            localStorage, verifySecurityPinService);

    this.viewProvider =
        SecurityPinPresenterModule_ProvideSecurityPinContractViewFactory.create(
            builder.securityPinPresenterModule);

    this.presenterProvider =
        SecurityPinPresenter_Factory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        SecurityPinActivity_MembersInjector.create(localStorage, presenterProvider);
  }

  /**
   * Injecting the same activity twice gives it a second, new presenter, since presenterProvider is
   * not cached.
   */
  @Override
  public void inject(SecurityPinActivity securityPinActivity) {
    activityMembersInjector.injectMembers(securityPinActivity);
  }

  public static final class Builder {
    private SecurityPinPresenterModule securityPinPresenterModule;

    private AppModule appModule;

    private Builder() {}

    public SecurityPinComponent build() {
      // Both modules are required; a missing one raises IllegalStateException naming it, with
      // AppModule checked first.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (securityPinPresenterModule == null) {
        throw new IllegalStateException(
            SecurityPinPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecurityPinComponent(this);
    }

    public Builder securityPinPresenterModule(
        SecurityPinPresenterModule securityPinPresenterModule) {
      // Setters reject null at once, so a missing module is caught either here or in build.
      this.securityPinPresenterModule = Preconditions.checkNotNull(securityPinPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
