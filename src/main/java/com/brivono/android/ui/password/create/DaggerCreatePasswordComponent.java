/*
 * Assembles the create-pin screen's dependencies and injects them into CreatePasswordActivity. The
 * Builder needs an AppModule and a CreatePasswordPresenterModule; initialize then wires providers
 * in dependency order, from context through local storage, token authenticator, OkHttp client and
 * Retrofit to CreateSecurityPinService. Those providers are wrapped in DoubleCheck, so each value
 * is built once per component. The presenter provider is not wrapped, so each injection runs the
 * presenter factory again, producing a new presenter that holds the shared service and local
 * storage.
 */
package com.brivono.android.ui.password.create;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideCreateSecurityPinRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.CreateSecurityPinService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCreatePasswordComponent implements CreatePasswordComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PhonePayLocalStorage> providePhonePayLocalStorageProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<CreateSecurityPinService> provideCreateSecurityPinRepositoryProvider;

  private MembersInjector<CreatePasswordPresenter> createPasswordPresenterMembersInjector;

  private Provider<CreatePasswordContract.View> provideCreatePasswordContractViewProvider;

  private Provider<CreatePasswordPresenter> createPasswordPresenterProvider;

  private MembersInjector<CreatePasswordActivity> createPasswordActivityMembersInjector;

  /**
   * Reachable only from Builder.build, which has already checked both modules.
   */
  private DaggerCreatePasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order follows dependencies: each create call reads providers assigned above it, so
    // reordering would hand a factory a provider that is still null.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Local storage is the widest-shared value: the authenticator, the pin service, the presenter
    // injector and the activity injector all draw on this one cached provider.
    this.providePhonePayLocalStorageProvider =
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
                builder.appModule, providePhonePayLocalStorageProvider));

    this.provideOkhttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule,
                provideHttpCacheProvider,
                provideTokenAuthenticatorProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, provideGsonProvider, provideOkhttpClientProvider));

    // Cached, so every presenter created by this component holds the same service instance, and
    // cancelServices acts on it.
    this.provideCreateSecurityPinRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideCreateSecurityPinRepositoryFactory.create(
                builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));

    // Gives each presenter the cached service and local storage after construction.
    this.createPasswordPresenterMembersInjector =
        CreatePasswordPresenter_MembersInjector.create(
            provideCreateSecurityPinRepositoryProvider, providePhonePayLocalStorageProvider);

    // Not cached; each get asks the module again, and the module returns the activity it was built
    // with.
    this.provideCreatePasswordContractViewProvider =
        CreatePasswordPresenterModule_ProvideCreatePasswordContractViewFactory.create(
            builder.createPasswordPresenterModule);

    // Unwrapped, so each get builds a new presenter through the factory.
    this.createPasswordPresenterProvider =
        CreatePasswordPresenter_Factory.create(
            createPasswordPresenterMembersInjector, provideCreatePasswordContractViewProvider);

    // The activity receives the shared local storage and a freshly built presenter.
    this.createPasswordActivityMembersInjector =
        CreatePasswordActivity_MembersInjector.create(
            providePhonePayLocalStorageProvider, createPasswordPresenterProvider);
  }

  @Override
  public void inject(CreatePasswordActivity activity) {
    // Sets local storage first, then the presenter, on the given activity.
    createPasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule appModule;

    private CreatePasswordPresenterModule createPasswordPresenterModule;

    private Builder() {}

    public CreatePasswordComponent build() {
      // Throws IllegalStateException naming the first missing module, checked in this order.
      if (appModule == null) {
        throw new IllegalStateException(
            AppModule.class.getCanonicalName() + " must be set");
      }
      if (createPasswordPresenterModule == null) {
        throw new IllegalStateException(
            CreatePasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreatePasswordComponent(this);
    }

    public Builder createPasswordPresenterModule(
        CreatePasswordPresenterModule createPasswordPresenterModule) {
      // checkNotNull rejects null here, so build's checks catch only a module that was never set.
      this.createPasswordPresenterModule =
          Preconditions.checkNotNull(createPasswordPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
