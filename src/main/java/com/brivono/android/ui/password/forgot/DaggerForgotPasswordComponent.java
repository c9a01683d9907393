/*
 * Builds the object graph for the forgot-password screen. From an AppModule and a
 * ForgotPasswordPresenterModule, it wires providers for the context, local storage, Gson, HTTP
 * cache, token authenticator, OkHttp client, Retrofit and the two password services. It then uses
 * them to fill a ForgotPasswordPresenter and a ForgotPasswordActivity. Callers get a Builder, set
 * both modules, call build and then inject, which hands the activity its local storage and
 * presenter. All wiring happens once, in initialize, which the constructor runs. After that, each
 * DoubleCheck-wrapped provider creates its object at most once per component.
 */
package com.brivono.android.ui.password.forgot;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetForgotPasswordCodeServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideResetPasswordServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.GetForgotPasswordCodeService;
import com.brivono.android.data.remote.retrofit.ResetPasswordService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements the single inject method of ForgotPasswordComponent. Each instance holds its own
 * providers, so cached objects are shared only within one component.
 */
public final class DaggerForgotPasswordComponent implements ForgotPasswordComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PhonePayLocalStorage> providePhonePayLocalStorageProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<okhttp3.Cache> provideHttpCacheProvider;

  private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<GetForgotPasswordCodeService> provideGetForgotPasswordCodeServiceProvider;

  private Provider<ResetPasswordService> provideResetPasswordServiceProvider;

  private MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector;

  private Provider<ForgotPasswordContract.View> provideForgotPasswordContractViewProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the app-level providers, so this component adds no caching
   * for the presenter.
   */
  private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module.
   */
  private DaggerForgotPasswordComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null builder fails
    // inside initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Providers are created in dependency order. Each one must be assigned before it is passed to
    // a later factory, or that factory receives null. Context comes first because local storage
    // depends on it.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.providePhonePayLocalStorageProvider = DoubleCheck.provider(AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, provideContextProvider));

    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.provideHttpCacheProvider = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    // The authenticator draws on local storage, so it shares the same cached storage instance as
    // the services below.
    this.provideTokenAuthenticatorProvider = DoubleCheck.provider(AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, providePhonePayLocalStorageProvider));

    // The HTTP client combines the cache and the authenticator. Retrofit then combines this client
    // with Gson.
    this.provideOkhttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkhttpClientFactory.create(builder.appModule, provideHttpCacheProvider, provideTokenAuthenticatorProvider));

    this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(builder.appModule, provideGsonProvider, provideOkhttpClientProvider));

    // Both password services are built from the same cached Retrofit and local storage providers.
    this.provideGetForgotPasswordCodeServiceProvider = DoubleCheck.provider(AppModule_ProvideGetForgotPasswordCodeServiceFactory.create(builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));

    this.provideResetPasswordServiceProvider = DoubleCheck.provider(AppModule_ProvideResetPasswordServiceFactory.create(builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));

    this.forgotPasswordPresenterMembersInjector = ForgotPasswordPresenter_MembersInjector.create(providePhonePayLocalStorageProvider, provideGetForgotPasswordCodeServiceProvider, provideResetPasswordServiceProvider);

    // Returns the view held by ForgotPasswordPresenterModule, which injectDependencies sets to the
    // activity itself.
    this.provideForgotPasswordContractViewProvider = ForgotPasswordPresenterModule_ProvideForgotPasswordContractViewFactory.create(builder.forgotPasswordPresenterModule);

    this.forgotPasswordPresenterProvider = ForgotPasswordPresenter_Factory.create(forgotPasswordPresenterMembersInjector, provideForgotPasswordContractViewProvider);

    // The activity injector takes the presenter provider, so a presenter is requested only when
    // inject runs.
    this.forgotPasswordActivityMembersInjector = ForgotPasswordActivity_MembersInjector.create(providePhonePayLocalStorageProvider, forgotPasswordPresenterProvider);
  }

  @Override
  public void inject(ForgotPasswordActivity activity) {
    // Sets the activity's local storage and presenter fields; its @BindView fields are left to
    // ButterKnife.
    forgotPasswordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two modules that build requires; each setter returns the builder for chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private ForgotPasswordPresenterModule forgotPasswordPresenterModule;

    private Builder() {
    }

    /**
     * Checks AppModule before the presenter module and throws IllegalStateException naming the
     * first one that is missing.
     */
    public ForgotPasswordComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (forgotPasswordPresenterModule == null) {
        throw new IllegalStateException(ForgotPasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null right away, so build only sees null for a
      // module that was never set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder forgotPasswordPresenterModule(ForgotPasswordPresenterModule forgotPasswordPresenterModule) {
      this.forgotPasswordPresenterModule = Preconditions.checkNotNull(forgotPasswordPresenterModule);
      return this;
    }
  }
}
