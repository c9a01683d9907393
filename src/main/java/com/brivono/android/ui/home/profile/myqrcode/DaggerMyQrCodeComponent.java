/*
 * Dagger component that builds the object graph for the QR code dialog. The Builder requires both
 * an AppModule and a MyQrCodePresenterModule. initialize then wires providers in dependency order,
 * from context and local storage through Gson, HTTP cache, token authenticator, OkHttp client and
 * Retrofit to the payment-order service. These app-level providers are wrapped in DoubleCheck, so
 * each yields one instance per component, while the presenter provider is unscoped. inject passes
 * a dialog to the members injector, which sets its local storage and presenter.
 */
package com.brivono.android.ui.home.profile.myqrcode;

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
import com.brivono.android.data.remote.di.AppModule_ProvideUserPaymentOrderServiceFactory;
import com.brivono.android.data.remote.retrofit.UserPaymentOrderInfoService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyQrCodeComponent implements MyQrCodeComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PhonePayLocalStorage> localStorageProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserPaymentOrderInfoService> provideUserPaymentOrderServiceProvider;

  private MembersInjector<MyQrCodePresenter> myQrCodePresenterMembersInjector;

  private Provider<MyQrcodeContract.View> provideMyQrCodeContractViewProvider;

  private Provider<MyQrCodePresenter> myQrCodePresenterProvider;

  private MembersInjector<MyQrCodeDialog> myQrCodeDialogMembersInjector;

  private DaggerMyQrCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the first value with thread-safe double-checked locking, so the storage
    // built below and everything downstream of it share this one Context.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // This one provider feeds the token authenticator, the payment-order service, the presenter
    // injector and the dialog injector, so all of them see the same storage object.
    this.localStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(
                builder.appModule, provideContextProvider));

    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.provideHttpCacheProvider =
        DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    this.provideTokenAuthenticatorProvider =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(
                builder.appModule, localStorageProvider));

    // Each assignment reads providers set in earlier lines. Moving one above its dependencies
    // would hand a still-null field to the factory.
    this.provideOkhttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, provideHttpCacheProvider, provideTokenAuthenticatorProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, provideGsonProvider, provideOkhttpClientProvider));

    // The service depends on both Retrofit and local storage, so it is created after both of their
    // providers exist.
    this.provideUserPaymentOrderServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserPaymentOrderServiceFactory.create(
                builder.appModule, provideRetrofitProvider, localStorageProvider));

    this.myQrCodePresenterMembersInjector =
        MyQrCodePresenter_MembersInjector.create(
            localStorageProvider, provideUserPaymentOrderServiceProvider);

    // Not wrapped in DoubleCheck, since it only returns the view already held by the module.
    this.provideMyQrCodeContractViewProvider =
        MyQrCodePresenterModule_ProvideMyQrCodeContractViewFactory.create(
            builder.myQrCodePresenterModule);

    // Unscoped, so each get() constructs and injects a new presenter, and every dialog injection
    // gets its own.
    this.myQrCodePresenterProvider =
        MyQrCodePresenter_Factory.create(
            myQrCodePresenterMembersInjector, provideMyQrCodeContractViewProvider);

    this.myQrCodeDialogMembersInjector =
        MyQrCodeDialog_MembersInjector.create(localStorageProvider, myQrCodePresenterProvider);
  }

  @Override
  public void inject(MyQrCodeDialog dialog) {
    myQrCodeDialogMembersInjector.injectMembers(dialog);
  }

  public static final class Builder {
    private AppModule appModule;

    private MyQrCodePresenterModule myQrCodePresenterModule;

    private Builder() {}

    /**
     * Both modules must be set before building. A missing one fails with IllegalStateException
     * naming the module class, and the setters below reject null through checkNotNull.
     */
    public MyQrCodeComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (myQrCodePresenterModule == null) {
        throw new IllegalStateException(
            MyQrCodePresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyQrCodeComponent(this);
    }

    public Builder myQrCodePresenterModule(MyQrCodePresenterModule myQrCodePresenterModule) {
      this.myQrCodePresenterModule = Preconditions.checkNotNull(myQrCodePresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
