/*
 * Builds the dependency graph for the change-password screen and injects it into
 * ChangePasswordActivity. A Builder must receive an AppModule and a ChangePasswordPresenterModule
 * before build; initialize then wires providers in dependency order: context feeds local storage,
 * and local storage feeds the token authenticator. The HTTP cache and the authenticator feed the
 * OkHttp client, Gson and that client feed Retrofit, and Retrofit with local storage feeds the
 * ChangeSecurityPinService. Those network and storage providers are wrapped in DoubleCheck, so
 * each value is created at most once per component instance; the view and presenter providers are
 * left unwrapped.
 */
package com.brivono.android.ui.password.change;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideChangeSecurityPinRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.ChangeSecurityPinService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PhonePayLocalStorage> providePhonePayLocalStorageProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ChangeSecurityPinService> provideChangeSecurityPinRepositoryProvider;

  /**
   * Sets the presenter's injected pin service after construction; the presenter factory below
   * applies it to each presenter it builds.
   */
  private MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;

  private Provider<ChangePasswordContract.View> provideChangePasswordContractViewProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  /**
   * Private so an instance can only come from Builder.build, which has already checked that both
   * modules are set.
   */
  private DaggerChangePasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: each create call reads providers assigned above it, so
   * moving a block earlier would hand a factory a provider that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value it gets, so every consumer in this component shares one
    // Context.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.providePhonePayLocalStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(
                builder.appModule, provideContextProvider));

    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.provideHttpCacheProvider =
        DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    // The authenticator draws on the same cached local storage provider that the activity injector
    // receives below, so both see one instance.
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

    // Needs both the cached Retrofit and the shared local storage, so it must come after both are
    // assigned.
    this.provideChangeSecurityPinRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideChangeSecurityPinRepositoryFactory.create(
                builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));

    this.changePasswordPresenterMembersInjector =
        ChangePasswordPresenter_MembersInjector.create(
            provideChangeSecurityPinRepositoryProvider);

    // Not wrapped in DoubleCheck, so this component adds no caching to the view binding.
    this.provideChangePasswordContractViewProvider =
        ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory.create(
            builder.changePasswordPresenterModule);

    this.changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(
            changePasswordPresenterMembersInjector, provideChangePasswordContractViewProvider);

    // Combines the shared local storage provider with the unwrapped presenter provider for
    // injecting the activity.
    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(
            providePhonePayLocalStorageProvider, changePasswordPresenterProvider);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    // Only fills the activity's injected fields; the component must already be built through
    // Builder.build.
    changePasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule appModule;

    private ChangePasswordPresenterModule changePasswordPresenterModule;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing module class; the setters already
     * reject null, so these checks catch only a module that was never set.
     */
    public ChangePasswordComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(
            AppModule.class.getCanonicalName() + " must be set");
      }
      if (changePasswordPresenterModule == null) {
        throw new IllegalStateException(
            ChangePasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module is never
      // stored.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder changePasswordPresenterModule(
        ChangePasswordPresenterModule changePasswordPresenterModule) {
      this.changePasswordPresenterModule =
          Preconditions.checkNotNull(changePasswordPresenterModule);
      return this;
    }
  }
}
