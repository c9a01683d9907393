/*
 * Wires the charge-account screen's objects with Dagger: the Builder takes an AppModule and a
 * ChargeAccountPresenterModule, build() creates the component, and initialize() chains providers
 * from Context through local storage, HTTP cache, token authenticator, OkHttp and Retrofit to the
 * transaction-token service. Those infrastructure providers are wrapped in DoubleCheck, so each
 * yields one shared instance per component instance, not per app. inject() then hands the activity
 * a presenter built from that storage, that service and the view supplied by the presenter module.
 */
package com.brivono.android.ui.charge;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGenerateTransactionTokenRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.GenerateTransactionTokenService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerChargeAccountComponent implements ChargeAccountComponent {
  private Provider<Context> context;

  private Provider<PhonePayLocalStorage> localStorage;

  private Provider<Gson> gson;

  private Provider<Cache> httpCache;

  private Provider<TokenAuthenticator> tokenAuthenticator;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<Retrofit> retrofit;

  private Provider<GenerateTransactionTokenService> generateTransactionTokenService;

  /**
   * Fills the presenter's injected members with local storage and the transaction-token service;
   * it is passed to the presenter factory rather than used directly.
   */
  private MembersInjector<ChargeAccountPresenter> presenterMembersInjector;

  private Provider<ChargeAccountContract.View> provideChargeAccountContractViewProvider;

  /**
   * Not wrapped in DoubleCheck, so unlike the providers above this component does not cache the
   * presenter.
   */
  private Provider<ChargeAccountPresenter> presenterProvider;

  private MembersInjector<ChargeAccountActivity> chargeAccountActivityMembersInjector;

  private DaggerChargeAccountComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because each factory is handed the provider fields as they stand
   * at that moment. Moving the okHttpClient assignment above httpCache, for example, would give
   * its factory a null provider. DoubleCheck makes the first get() build the value and every later
   * get() return that same value.
   */
  private void initialize(final Builder builder) {

    this.context = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorage =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, context));

    this.gson = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCache = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    this.tokenAuthenticator =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, localStorage));

    // The client needs both the cache and the authenticator, and the authenticator needs local
    // storage, so all three must already be assigned here.
    this.okHttpClient =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCache, tokenAuthenticator));

    this.retrofit =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(builder.appModule, gson, okHttpClient));

    // Reuses the same Retrofit and local-storage providers, so within this component the service
    // shares their single instances.
    this.generateTransactionTokenService =
        DoubleCheck.provider(
            AppModule_ProvideGenerateTransactionTokenRepositoryFactory.create(
                builder.appModule, retrofit, localStorage));

    this.presenterMembersInjector =
        ChargeAccountPresenter_MembersInjector.create(
            localStorage, generateTransactionTokenService);

    this.provideChargeAccountContractViewProvider =
        ChargeAccountPresenterModule_ProvideChargeAccountContractViewFactory.create(
            builder.chargeAccountPresenterModule);

    this.presenterProvider =
        ChargeAccountPresenter_Factory.create(
            presenterMembersInjector, provideChargeAccountContractViewProvider);

    // Comes last because the activity injector needs the fully assembled presenter provider.
    this.chargeAccountActivityMembersInjector =
        ChargeAccountActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ChargeAccountActivity chargeAccountActivity) {
    chargeAccountActivityMembersInjector.injectMembers(chargeAccountActivity);
  }

  public static final class Builder {
    private ChargeAccountPresenterModule chargeAccountPresenterModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Both modules are mandatory: either one missing raises IllegalStateException naming that
     * module's class, and no component is created.
     */
    public ChargeAccountComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (chargeAccountPresenterModule == null) {
        throw new IllegalStateException(
            ChargeAccountPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChargeAccountComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at once, so a null argument fails here rather than
     * in build().
     */
    public Builder chargeAccountPresenterModule(
        ChargeAccountPresenterModule chargeAccountPresenterModule) {
      this.chargeAccountPresenterModule =
          Preconditions.checkNotNull(chargeAccountPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
