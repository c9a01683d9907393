/*
 * Dagger-generated implementation of ProfileComponent. It builds the graph from an AppModule and a
 * ProfilePresenterModule, both of which the Builder requires. initialize creates every provider
 * once, in dependency order: context and local storage, then the HTTP stack, Retrofit, the remote
 * services, and finally the presenter and fragment injectors. inject(ProfileFragment) is the only
 * entry point; it fills the fragment's fields from these providers. Providers wrapped in
 * DoubleCheck are cached, so they yield one instance per component.
 */
package com.brivono.android.ui.home.profile;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideEditIdRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideFeedbackRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideLogoutUserRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRemoveAvatarRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideUpdateAvatarRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideUpdateTitleRemoteRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideUploadAvatarRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideUserServiceFactory;
import com.brivono.android.data.remote.retrofit.EditIdService;
import com.brivono.android.data.remote.retrofit.FeedbackService;
import com.brivono.android.data.remote.retrofit.LogoutUserService;
import com.brivono.android.data.remote.retrofit.RemoveAvatarService;
import com.brivono.android.data.remote.retrofit.UpdateAvatarService;
import com.brivono.android.data.remote.retrofit.UpdateTitleRemoteService;
import com.brivono.android.data.remote.retrofit.UploadAvatarService;
import com.brivono.android.data.remote.retrofit.UserService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Every provider field up to the feedback service is wrapped in DoubleCheck inside initialize,
   * so each one hands out a single shared instance for the life of this component.
   */
  private Provider<Context> provideContextProvider;

  private Provider<PhonePayLocalStorage> providePhonePayLocalStorageProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<LogoutUserService> provideLogoutUserRepositoryProvider;

  private Provider<RemoveAvatarService> provideRemoveAvatarRepositoryProvider;

  private Provider<UploadAvatarService> provideUploadAvatarRepositoryProvider;

  private Provider<UpdateAvatarService> provideUpdateAvatarRepositoryProvider;

  private Provider<UpdateTitleRemoteService> provideUpdateTitleRemoteRepositoryProvider;

  private Provider<EditIdService> provideEditIdRepositoryProvider;

  private Provider<FeedbackService> provideFeedbackRepositoryProvider;

  /**
   * Fills the presenter's injected fields (local storage and the remote services) after the
   * presenter has been constructed.
   */
  private MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  /**
   * Unscoped, so the module's view-providing method runs on every request.
   */
  private Provider<ProfileContract.View> provideProfileContractViewProvider;

  /**
   * Unscoped presenter provider: each get() constructs a new ProfilePresenter with the view from
   * the module and then applies profilePresenterMembersInjector.
   */
  private Provider<ProfilePresenter> profilePresenterProvider;

  /**
   * Injects local storage and a presenter into a ProfileFragment.
   */
  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * modules are set.
   */
  private DaggerProfileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each factory receives providers assigned on earlier lines, so moving
   * a line above its dependencies would pass a null provider into that factory.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.providePhonePayLocalStorageProvider = DoubleCheck.provider(AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, provideContextProvider));
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    this.provideHttpCacheProvider = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));
    // The token authenticator depends on local storage, and the OkHttp client on the next line
    // takes both the HTTP cache and this authenticator.
    this.provideTokenAuthenticatorProvider = DoubleCheck.provider(AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, providePhonePayLocalStorageProvider));
    this.provideOkhttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkhttpClientFactory.create(builder.appModule, provideHttpCacheProvider, provideTokenAuthenticatorProvider));
    // Retrofit combines Gson and the cached OkHttp client, so every service created below shares
    // one client, cache and authenticator.
    this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(builder.appModule, provideGsonProvider, provideOkhttpClientProvider));
    // Each remote service is built from the same Retrofit instance and local storage, and each is
    // cached on its own.
    this.provideUserServiceProvider = DoubleCheck.provider(AppModule_ProvideUserServiceFactory.create(builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));
    this.provideLogoutUserRepositoryProvider = DoubleCheck.provider(AppModule_ProvideLogoutUserRepositoryFactory.create(builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));
    this.provideRemoveAvatarRepositoryProvider = DoubleCheck.provider(AppModule_ProvideRemoveAvatarRepositoryFactory.create(builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));
    this.provideUploadAvatarRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUploadAvatarRepositoryFactory.create(builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));
    this.provideUpdateAvatarRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUpdateAvatarRepositoryFactory.create(builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));
    this.provideUpdateTitleRemoteRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUpdateTitleRemoteRepositoryFactory.create(builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));
    this.provideEditIdRepositoryProvider = DoubleCheck.provider(AppModule_ProvideEditIdRepositoryFactory.create(builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));
    this.provideFeedbackRepositoryProvider = DoubleCheck.provider(AppModule_ProvideFeedbackRepositoryFactory.create(builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));
    // Collects local storage and all eight service providers that the presenter receives through
    // member injection.
    this.profilePresenterMembersInjector = ProfilePresenter_MembersInjector.create(providePhonePayLocalStorageProvider, provideUserServiceProvider, provideLogoutUserRepositoryProvider, provideRemoveAvatarRepositoryProvider, provideUploadAvatarRepositoryProvider, provideUpdateAvatarRepositoryProvider, provideUpdateTitleRemoteRepositoryProvider, provideEditIdRepositoryProvider, provideFeedbackRepositoryProvider);
    // The view binding comes from the caller-supplied ProfilePresenterModule, so the presenter is
    // tied to whatever view that module was given.
    this.provideProfileContractViewProvider = ProfilePresenterModule_ProvideProfileContractViewFactory.create(builder.profilePresenterModule);
    // Construction (with the view) and member injection are combined here, so callers receive a
    // fully populated presenter.
    this.profilePresenterProvider = ProfilePresenter_Factory.create(profilePresenterMembersInjector, provideProfileContractViewProvider);
    this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(providePhonePayLocalStorageProvider, profilePresenterProvider);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    // Because the presenter provider is unscoped, each call to inject gives the fragment a new
    // presenter, while the cached services are reused.
    profileFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both modules must be supplied before build(); the setters return this so calls can be chained.
   */
  public static final class Builder {
    private ProfilePresenterModule profilePresenterModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * Fails fast when a module is missing. For example, builder().appModule(m).build() throws an
     * IllegalStateException whose message names ProfilePresenterModule.
     */
    public ProfileComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (profilePresenterModule == null) {
        throw new IllegalStateException(ProfilePresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder profilePresenterModule(ProfilePresenterModule profilePresenterModule) {
      // checkNotNull rejects null at once with an exception, so a null module cannot be stored
      // here and only surface later in build().
      this.profilePresenterModule = Preconditions.checkNotNull(profilePresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
