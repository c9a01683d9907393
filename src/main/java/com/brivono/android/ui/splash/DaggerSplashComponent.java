/*
 * Dagger component that builds the splash screen's dependency graph and injects SplashActivity.
 * The Builder must receive both AppModule and SplashPresenterModule before build. The constructor
 * then wires the providers in initialize in dependency order, so each factory receives providers
 * that are already assigned. Providers wrapped in DoubleCheck create their value once per
 * component and reuse it. The deviceInfo, view and presenter providers are not wrapped, so they
 * run their factory on every request.
 */
package com.brivono.android.ui.splash;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideDeviceInfoFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideForceUpdateRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRegisterDeviceRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.ForceUpdateService;
import com.brivono.android.data.remote.retrofit.RegisterDeviceService;
import com.brivono.android.util.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<Context> context;

  private Provider<PhonePayLocalStorage> localStorage;

  private Provider<Gson> gson;

  private Provider<Cache> httpCache;

  private Provider<TokenAuthenticator> tokenAuthenticator;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<Retrofit> retrofit;

  private Provider<RegisterDeviceService> registerDeviceService;

  private Provider<ForceUpdateService> forceUpdateService;

  private Provider<DeviceInfo> deviceInfo;

  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private Provider<SplashContract.View> view;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private DaggerSplashComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters: every field passed to a later factory must already be
   * set, or that factory would hold a null provider. For example, localStorage needs context,
   * tokenAuthenticator needs localStorage, okHttpClient needs httpCache and tokenAuthenticator,
   * and retrofit needs gson and okHttpClient.
   */
  private void initialize(final Builder builder) {

    this.context = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorage =
        DoubleCheck
            .provider(AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, context));

    this.gson = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCache =
        DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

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

    // Both services share one Retrofit instance and one local storage instance, because those
    // providers are memoized.
    this.registerDeviceService =
        DoubleCheck.provider(
            AppModule_ProvideRegisterDeviceRepositoryFactory.create(
                builder.appModule, retrofit, localStorage));

    this.forceUpdateService =
        DoubleCheck.provider(
            AppModule_ProvideForceUpdateRepositoryFactory.create(
                builder.appModule, retrofit, localStorage));

    // deviceInfo is not wrapped in DoubleCheck, so every request calls the module again for a new
    // DeviceInfo.
    this.deviceInfo =
        AppModule_ProvideDeviceInfoFactory.create(builder.appModule, context);

      // The presenter's field injector receives the shared context, services, storage and device
      // info providers. It reads them when a presenter is built, not at this point.
      this.splashPresenterMembersInjector =
            SplashPresenter_MembersInjector.create(
                    context, registerDeviceService, forceUpdateService, localStorage,deviceInfo);
    this.view =
        SplashPresenterModule_ProvideSplashContractViewFactory.create(
            builder.splashPresenterModule);

    // Each request creates a new SplashPresenter: it is constructed with the view and then
    // field-injected.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(splashPresenterMembersInjector, view);

    // The activity injector receives the shared localStorage and the presenter provider, which has
    // no caching layer.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(localStorage, splashPresenterProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    // Delegates to the activity members injector that initialize built.
    splashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule appModule;

    private SplashPresenterModule splashPresenterModule;

    private Builder() {}

    /**
     * Both modules are required. If either is missing, build throws an IllegalStateException
     * naming that module's class before any provider is created.
     */
    public SplashComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (splashPresenterModule == null) {
        throw new IllegalStateException(
            SplashPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashPresenterModule(SplashPresenterModule splashPresenterModule) {
      // A null argument is rejected at once with a NullPointerException instead of at build time.
      this.splashPresenterModule = Preconditions.checkNotNull(splashPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
