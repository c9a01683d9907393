/*
 * Builds the object graph for PaymentCompleteActivity. The Builder collects an AppModule and a
 * PaymentCompletePresenterModule. initialize chains providers from the context through local
 * storage, Gson, HTTP cache, token authenticator, OkHttp client and Retrofit to the two remote
 * services, and inject hands the activity to the final members injector. AppModule values are
 * wrapped in DoubleCheck so each is created once per component, while the view and presenter
 * providers are not. Both modules must be set before build, which throws otherwise.
 */
package com.brivono.android.ui.rate;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetDirectPaymentReceiptServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRateMerchantServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.GetDirectPaymentReceiptService;
import com.brivono.android.data.remote.retrofit.RateMerchantService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerPaymentCompleteComponent implements PaymentCompleteComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PhonePayLocalStorage> providePhonePayLocalStorageProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RateMerchantService> provideRateMerchantServiceProvider;

  private Provider<GetDirectPaymentReceiptService> provideGetDirectPaymentReceiptServiceProvider;

  private MembersInjector<PaymentCompletePresenter> paymentCompletePresenterMembersInjector;

  private Provider<PaymentCompleteContract.View> providePaymentCompleteContractViewProvider;

  private Provider<PaymentCompletePresenter> paymentCompletePresenterProvider;

  private MembersInjector<PaymentCompleteActivity> paymentCompleteActivityMembersInjector;

  /**
   * Only Builder.build calls this, after checking both modules, so initialize can read them
   * directly.
   */
  private DaggerPaymentCompleteComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters. Each create call takes provider fields that must already be assigned, so moving
   * a line above its inputs would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // Local storage depends on the context provider and is shared by the authenticator, both
    // services and both injectors.
    this.providePhonePayLocalStorageProvider = DoubleCheck.provider(AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, provideContextProvider));
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    this.provideHttpCacheProvider = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));
    this.provideTokenAuthenticatorProvider = DoubleCheck.provider(AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, providePhonePayLocalStorageProvider));
    // Worked chain: the client needs the cache and the authenticator, the authenticator needs
    // local storage, and local storage needs the context. The first get on the client therefore
    // creates all four, each only once.
    this.provideOkhttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkhttpClientFactory.create(builder.appModule, provideHttpCacheProvider, provideTokenAuthenticatorProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(builder.appModule, provideGsonProvider, provideOkhttpClientProvider));
    this.provideRateMerchantServiceProvider = DoubleCheck.provider(AppModule_ProvideRateMerchantServiceFactory.create(builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));
    this.provideGetDirectPaymentReceiptServiceProvider = DoubleCheck.provider(AppModule_ProvideGetDirectPaymentReceiptServiceFactory.create(builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));
    // The presenter injector receives the two services and local storage to set on each presenter
    // it is given.
    this.paymentCompletePresenterMembersInjector = PaymentCompletePresenter_MembersInjector.create(provideRateMerchantServiceProvider, provideGetDirectPaymentReceiptServiceProvider, providePhonePayLocalStorageProvider);
    this.providePaymentCompleteContractViewProvider = PaymentCompletePresenterModule_ProvidePaymentCompleteContractViewFactory.create(builder.paymentCompletePresenterModule);
    // Left without DoubleCheck, so this component does not cache the presenter; it is built from
    // the presenter injector and the view provider.
    this.paymentCompletePresenterProvider = PaymentCompletePresenter_Factory.create(paymentCompletePresenterMembersInjector, providePaymentCompleteContractViewProvider);
    this.paymentCompleteActivityMembersInjector = PaymentCompleteActivity_MembersInjector.create(providePhonePayLocalStorageProvider, paymentCompletePresenterProvider);
  }

  @Override
  public void inject(PaymentCompleteActivity activity) {  
    paymentCompleteActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PaymentCompletePresenterModule paymentCompletePresenterModule;

    private AppModule appModule;

    private Builder() {  
    }

    public PaymentCompleteComponent build() {  
      // AppModule is checked first, so when both modules are missing the message names AppModule.
      if (appModule == null) {  
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (paymentCompletePresenterModule == null) {  
        throw new IllegalStateException(PaymentCompletePresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentCompleteComponent(this);
    }

    public Builder paymentCompletePresenterModule(PaymentCompletePresenterModule paymentCompletePresenterModule) {  
      // checkNotNull rejects null here, so the checks in build only catch modules that were never
      // set.
      this.paymentCompletePresenterModule = Preconditions.checkNotNull(paymentCompletePresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
