/*
 * Builds the object graph that fills an EnterPasswordActivity. The Builder collects an AppModule
 * and an EnterPasswordPresenterModule, initialize wires the providers in dependency order, and
 * inject hands the activity to its members injector. Each app-level provider is wrapped in
 * DoubleCheck, so within one component instance the context, storage, Gson, cache, authenticator,
 * OkHttp client, Retrofit and verify service are each created once and shared. The view and
 * presenter providers are not wrapped, so each request for a presenter builds a new one around the
 * view held by the presenter module.
 */
package com.brivono.android.ui.password.enter;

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

public final class DaggerEnterPasswordComponent implements EnterPasswordComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PhonePayLocalStorage> providePhonePayLocalStorageProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<VerifySecurityPinService> provideVerifySecurityPinRepositoryProvider;

  private MembersInjector<EnterPasswordPresenter> enterPasswordPresenterMembersInjector;

  private Provider<EnterPasswordContract.View> provideEnterPasswordContractViewProvider;

  private Provider<EnterPasswordPresenter> enterPasswordPresenterProvider;

  private MembersInjector<EnterPasswordActivity> enterPasswordActivityMembersInjector;

  /**
   * The assert runs only when assertions are enabled; build has already rejected a builder that is
   * missing either module.
   */
  private DaggerEnterPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is assigned before any later provider that takes it as an argument, because create
   * captures the field's value at that moment. For example, moving the Retrofit line above the
   * OkHttp client line would pass null into the Retrofit factory. The chain is: storage needs
   * context, the authenticator needs storage, the client needs cache and authenticator, Retrofit
   * needs Gson and the client, and the service needs Retrofit and storage.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider keeps the first value it gets, so every later get on this component
    // returns the same Context.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.providePhonePayLocalStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(
                builder.appModule, provideContextProvider));

    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.provideHttpCacheProvider =
        DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    this.provideTokenAuthenticatorProvider =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(
                builder.appModule, providePhonePayLocalStorageProvider));

    this.provideOkhttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, provideHttpCacheProvider, provideTokenAuthenticatorProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, provideGsonProvider, provideOkhttpClientProvider));

    this.provideVerifySecurityPinRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideVerifySecurityPinRepositoryFactory.create(
                builder.appModule,
                provideRetrofitProvider,
                providePhonePayLocalStorageProvider));

    // Sets the presenter's service field after the presenter is constructed, using the single
    // shared service instance.
    this.enterPasswordPresenterMembersInjector =
        EnterPasswordPresenter_MembersInjector.create(
            provideVerifySecurityPinRepositoryProvider);

    // This provider is not cached, but each get returns the one view object that the presenter
    // module stores.
    this.provideEnterPasswordContractViewProvider =
        EnterPasswordPresenterModule_ProvideEnterPasswordContractViewFactory.create(
            builder.enterPasswordPresenterModule);

    // This factory is not wrapped in DoubleCheck, so each get builds and injects a fresh
    // presenter.
    this.enterPasswordPresenterProvider =
        EnterPasswordPresenter_Factory.create(
            enterPasswordPresenterMembersInjector, provideEnterPasswordContractViewProvider);

    // The activity gets the same PhonePayLocalStorage instance that the authenticator and the
    // verify service were built with.
    this.enterPasswordActivityMembersInjector =
        EnterPasswordActivity_MembersInjector.create(
            providePhonePayLocalStorageProvider, enterPasswordPresenterProvider);
  }

  @Override
  public void inject(EnterPasswordActivity enterPasswordActivity) {
    enterPasswordActivityMembersInjector.injectMembers(enterPasswordActivity);
  }

  /**
   * Both setters reject null through checkNotNull. build throws IllegalStateException naming any
   * module that was never set, so a component can't exist without both modules.
   */
  public static final class Builder {
    private AppModule appModule;

    private EnterPasswordPresenterModule enterPasswordPresenterModule;

    private Builder() {}

    public EnterPasswordComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (enterPasswordPresenterModule == null) {
        throw new IllegalStateException(
            EnterPasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnterPasswordComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder enterPasswordPresenterModule(
        EnterPasswordPresenterModule enterPasswordPresenterModule) {
      this.enterPasswordPresenterModule =
          Preconditions.checkNotNull(enterPasswordPresenterModule);
      return this;
    }
  }
}
