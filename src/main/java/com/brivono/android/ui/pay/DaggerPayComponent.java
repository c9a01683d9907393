/*
 * Builds the pay screen's dependency graph and uses it to fill a PayActivity's presenter field.
 * The Builder collects the two modules, and the private constructor hands them to initialize,
 * which wires providers from the bottom up: context, local storage, token authenticator, an HTTP
 * client with cache, Retrofit with Gson, then four services that each take Retrofit and storage.
 * Those services feed the presenter's member injector and factory. inject passes the activity to
 * the activity injector, which is built last. Every binding wrapped in DoubleCheck is created once
 * per component; the view, presenter and injector bindings are not wrapped.
 */
package com.brivono.android.ui.pay;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGenerateTransactionTokenRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetBalanceRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetPaymentModelServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePaymentRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.GenerateTransactionTokenService;
import com.brivono.android.data.remote.retrofit.GetPaymentModelService;
import com.brivono.android.data.remote.retrofit.GetUserStateService;
import com.brivono.android.data.remote.retrofit.PaymentService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerPayComponent implements PayComponent {
  /**
   * Each Provider field is assigned once in initialize. The DoubleCheck-wrapped ones create their
   * value on the first get and then return that same instance for the life of this component.
   */
  private Provider<Gson> gsonProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<Context> provideContextProvider;

  private Provider<PhonePayLocalStorage> providePhonePayLocalStorageProvider;

  private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<GetPaymentModelService>
      provideGetPaymentModelServiceProvider;

  private Provider<GenerateTransactionTokenService>
      provideGenerateTransactionTokenRepositoryProvider;

  private Provider<PaymentService> providePaymentRepositoryProvider;

  private Provider<GetUserStateService> provideGetBalanceRepositoryProvider;

  /**
   * Fills the presenter's injected members from the four services and the storage; the presenter
   * factory below consumes it.
   */
  private MembersInjector<PayPresenter> payPresenterMembersInjector;

  private Provider<PayContract.View> providePayContractViewProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no cached presenter and every get goes to
   * PayPresenter_Factory.
   */
  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private DaggerPayComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled. The constructor is private, and
    // build, its only caller, passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCacheProvider =
        DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Storage depends on the context provider. Its single cached instance is then shared by the
    // authenticator and all four services.
    this.providePhonePayLocalStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(
                builder.appModule, provideContextProvider));

    this.provideTokenAuthenticatorProvider =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(
                builder.appModule, providePhonePayLocalStorageProvider));

    // The client combines the HTTP cache with the token authenticator, so the whole storage and
    // authenticator chain must already be wired.
    this.provideOkhttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCacheProvider, provideTokenAuthenticatorProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, gsonProvider, provideOkhttpClientProvider));

    // All four service bindings share the one cached Retrofit instance and the one cached storage
    // instance.
    this.provideGetPaymentModelServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideGetPaymentModelServiceFactory.create(
                builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));

    this.provideGenerateTransactionTokenRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideGenerateTransactionTokenRepositoryFactory.create(
                builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));

    this.providePaymentRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidePaymentRepositoryFactory.create(
                builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));

    this.provideGetBalanceRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideGetBalanceRepositoryFactory.create(
                builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));

    this.payPresenterMembersInjector =
        PayPresenter_MembersInjector.create(
            provideGetPaymentModelServiceProvider,
            provideGenerateTransactionTokenRepositoryProvider,
            providePaymentRepositoryProvider,
            provideGetBalanceRepositoryProvider,
            providePhonePayLocalStorageProvider);

    // The view binding comes from the PayPresenterModule given to the builder, not from AppModule.
    this.providePayContractViewProvider =
        PayPresenterModule_ProvidePayContractViewFactory.create(builder.payPresenterModule);

    this.payPresenterProvider =
        PayPresenter_Factory.create(payPresenterMembersInjector, providePayContractViewProvider);

    // Built last because it needs the presenter provider, and inject depends on this field being
    // set.
    this.payActivityMembersInjector = PayActivity_MembersInjector.create(payPresenterProvider);
  }

  @Override
  public void inject(PayActivity payActivity) {
    payActivityMembersInjector.injectMembers(payActivity);
  }

  /**
   * Collects both modules. Its constructor is private, so instances come only from builder().
   */
  public static final class Builder {
    private AppModule appModule;

    private PayPresenterModule payPresenterModule;

    private Builder() {}

    public PayComponent build() {
      // Both modules are required. A missing one fails here with IllegalStateException naming its
      // class, before any wiring runs.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (payPresenterModule == null) {
        throw new IllegalStateException(
            PayPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    public Builder payPresenterModule(PayPresenterModule payPresenterModule) {
      // checkNotNull rejects null when the module is set, so the null checks in build only catch a
      // setter that was never called.
      this.payPresenterModule = Preconditions.checkNotNull(payPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
