/*
 * Assembles the object graph for the two Firebase services from a single AppModule. The builder
 * requires the module, and the constructor calls initialize. initialize wires providers in
 * dependency order, from context and local storage up through the HTTP client, Retrofit and the
 * two remote services. The inject methods then hand those providers' values to the service fields
 * through their members injectors. Every provider except deviceInfo is wrapped so that it yields
 * one shared instance for the life of this component.
 */
package com.brivono.android.service.firebase.cloudmessaging;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideDeviceInfoFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetBalanceRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRegisterDeviceRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.GetUserStateService;
import com.brivono.android.data.remote.retrofit.RegisterDeviceService;
import com.brivono.android.util.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyFirebaseInstanceIdServiceComponent
    implements MyFirebaseInstanceIdServiceComponent {
  /**
   * Set to true in the static block, which makes the constructor skip its null check on builder.
   */
  private static final boolean assertionsOff;

  private Provider<Context> context;
  private Provider<PhonePayLocalStorage> localStorage;
  private Provider<Gson> gson;
  private Provider<Cache> httpCache;
  private Provider<TokenAuthenticator> tokenAuthenticator;
  private Provider<OkHttpClient> okHttpClient;
  private Provider<Retrofit> retrofit;
  private Provider<RegisterDeviceService> registerDeviceRepository;
  private Provider<DeviceInfo> deviceInfo;
  private MembersInjector<MyFirebaseInstanceIdService> myFirebaseInstanceIdServiceMembersInjector;
  private Provider<GetUserStateService> getBalanceRepository;
  private MembersInjector<PhonepayFirebaseMessagingService>
      phonepayFirebaseMessagingServiceMembersInjector;

  static {
    assertionsOff = true;
  }

  /**
   * Only reachable through Builder.build, which passes itself, so builder is not null here.
   */
  private DaggerMyFirebaseInstanceIdServiceComponent(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives provider fields assigned earlier in this method, so the order of
   * assignments matters. Moving a line above one of its dependencies would pass a still-null field
   * into the factory. For example, okHttpClient needs httpCache and tokenAuthenticator;
   * tokenAuthenticator needs localStorage, and localStorage needs context.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value the wrapped provider returns and hands back that same
    // instance on every later get().
    this.context =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorage =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, context));

    this.gson = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCache = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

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

    this.registerDeviceRepository =
        DoubleCheck.provider(
            AppModule_ProvideRegisterDeviceRepositoryFactory.create(
                builder.appModule, retrofit, localStorage));

    // Not wrapped in DoubleCheck, so every get() goes back to the module's factory instead of
    // reusing a cached value.
    this.deviceInfo = AppModule_ProvideDeviceInfoFactory.create(builder.appModule, context);

    this.myFirebaseInstanceIdServiceMembersInjector =
        MyFirebaseInstanceIdService_MembersInjector.create(
            localStorage, registerDeviceRepository, deviceInfo);

    // Built from the same retrofit and localStorage providers as registerDeviceRepository, so both
    // remote services share one HTTP stack within this component.
    this.getBalanceRepository =
        DoubleCheck.provider(
            AppModule_ProvideGetBalanceRepositoryFactory.create(
                builder.appModule, retrofit, localStorage));

    this.phonepayFirebaseMessagingServiceMembersInjector =
        PhonepayFirebaseMessagingService_MembersInjector.create(localStorage, getBalanceRepository);
  }

  /**
   * Copies the current provider values into the service's injected fields. The service's onCreate
   * calls this once, right after building the component.
   */
  @Override
  public void inject(MyFirebaseInstanceIdService myFirebaseInstanceIdService) {
    myFirebaseInstanceIdServiceMembersInjector.injectMembers(myFirebaseInstanceIdService);
  }

  @Override
  public void inject(PhonepayFirebaseMessagingService phonepayFirebaseMessagingService) {
    phonepayFirebaseMessagingServiceMembersInjector.injectMembers(phonepayFirebaseMessagingService);
  }

  /**
   * Collects the one required module before construction.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when appModule was never set, since initialize passes it to
     * every module factory.
     */
    public MyFirebaseInstanceIdServiceComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyFirebaseInstanceIdServiceComponent(this);
    }

    /**
     * Rejects null immediately with Preconditions.checkNotNull, so the failure surfaces here
     * rather than later in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
