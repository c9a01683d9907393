/*
 * Wires the QR code scanner screen: the Builder collects an AppModule and a
 * QrCodeScannerPresenterModule, initialize turns them into a chain of Providers, and inject fills
 * a QrCodeScannerFragment from that chain. Context feeds local storage, storage feeds the token
 * authenticator, cache and authenticator feed the OkHttp client, and Gson and the client feed
 * Retrofit. Retrofit and storage then feed the two services the presenter receives. Bindings
 * wrapped in DoubleCheck are created once per component; the view and presenter providers are not
 * cached here.
 */
package com.brivono.android.ui.home.qrcode;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetBalanceRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetEServicesListServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.GetEServicesListService;
import com.brivono.android.data.remote.retrofit.GetUserStateService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerQrCodeScannerComponent implements QrCodeScannerComponent {
  private Provider<Context> context;

  private Provider<PhonePayLocalStorage> localStorage;

  private Provider<Gson> gson;

  private Provider<Cache> httpCache;

  private Provider<TokenAuthenticator> tokenAuthenticator;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<Retrofit> retrofit;

  private Provider<GetEServicesListService> eServicesListService;

  private Provider<GetUserStateService> userStateService;

  private MembersInjector<QrCodeScannerPresenter> presenterMembersInjector;

  private Provider<QrCodeScannerContract.View> view;

  private Provider<QrCodeScannerPresenter> presenter;

  private MembersInjector<QrCodeScannerFragment> fragmentMembersInjector;

  private DaggerQrCodeScannerComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider is built from fields assigned above it. Moving a line before its dependencies
   * would hand a still-null field to the factory.
   */
  private void initialize(final Builder builder) {  
    this.context = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.localStorage = DoubleCheck.provider(AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, context));
    this.gson = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    this.httpCache = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));
    this.tokenAuthenticator = DoubleCheck.provider(AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, localStorage));
    this.okHttpClient = DoubleCheck.provider(AppModule_ProvideOkhttpClientFactory.create(builder.appModule, httpCache, tokenAuthenticator));
    this.retrofit = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(builder.appModule, gson, okHttpClient));
    this.eServicesListService = DoubleCheck.provider(AppModule_ProvideGetEServicesListServiceFactory.create(builder.appModule, retrofit, localStorage));
    // The GetUserStateService binding comes from AppModule_ProvideGetBalanceRepositoryFactory, so
    // changes to how that service is built belong in that factory.
    this.userStateService = DoubleCheck.provider(AppModule_ProvideGetBalanceRepositoryFactory.create(builder.appModule, retrofit, localStorage));
    this.presenterMembersInjector = QrCodeScannerPresenter_MembersInjector.create(eServicesListService, localStorage, userStateService);
    this.view = QrCodeScannerPresenterModule_ProvideQrCodeScannerContractViewFactory.create(builder.qrCodeScannerPresenterModule);
    // Not wrapped in DoubleCheck, so each request for a presenter builds a new one and asks the
    // module for the view again.
    this.presenter = QrCodeScannerPresenter_Factory.create(presenterMembersInjector, view);
    // The fragment and the presenter receive the same cached local storage instance, because both
    // use the one DoubleCheck provider.
    this.fragmentMembersInjector = QrCodeScannerFragment_MembersInjector.create(localStorage, presenter);
  }

  @Override
  public void inject(QrCodeScannerFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private QrCodeScannerPresenterModule qrCodeScannerPresenterModule;

    private AppModule appModule;

    private Builder() {  
    }

    public QrCodeScannerComponent build() {  
      // Both modules are required. appModule is checked first, so when both are missing the
      // exception names AppModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (qrCodeScannerPresenterModule == null) {
        throw new IllegalStateException(QrCodeScannerPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerQrCodeScannerComponent(this);
    }

    public Builder qrCodeScannerPresenterModule(QrCodeScannerPresenterModule qrCodeScannerPresenterModule) {
      // Setters reject null immediately and return the builder for chaining. Calling one twice
      // keeps the last module.
      this.qrCodeScannerPresenterModule = Preconditions.checkNotNull(qrCodeScannerPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
