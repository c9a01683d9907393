/*
 * Wires every object the remove-password screen needs and injects them into
 * RemovePasswordActivity. The Builder collects the two modules, build() rejects a missing one, and
 * the constructor runs initialize once. initialize links the providers in dependency order:
 * context, storage, Gson, cache, authenticator, OkHttp client, Retrofit and the pin service, then
 * the presenter and the activity injector. The AppModule providers are wrapped in DoubleCheck, so
 * each yields one shared instance for the life of this component, while the presenter and view
 * providers are not cached.
 */
package com.brivono.android.ui.password.remove;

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
import com.brivono.android.data.remote.di.AppModule_ProvideRemoveSecurityPinServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.RemoveSecurityPinService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerRemovePasswordComponent implements RemovePasswordComponent {

  private Provider<Context> provideContextProvider;

  private Provider<PhonePayLocalStorage> providePhonePayLocalStorageProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RemoveSecurityPinService> provideRemoveSecurityPinServiceProvider;

  private MembersInjector<RemovePasswordPresenter> removePasswordPresenterMembersInjector;

  private Provider<RemovePasswordContract.View> RemovePasswordContractViewProvider;

  private Provider<RemovePasswordPresenter> removePasswordPresenterProvider;

  private MembersInjector<RemovePasswordActivity> removePasswordActivityMembersInjector;

  private DaggerRemovePasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is created only after every provider it takes as an
   * argument, because a field passed before its assignment would still be null when captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first get() result, so the Context and everything built from it are
    // made at most once per component. The activity builds a new component in injectDependencies,
    // so this sharing lasts for that one activity.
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

    // The authenticator, the pin service, the presenter and the activity all take this same
    // storage provider, so they share one PhonePayLocalStorage instance.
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

    this.provideRemoveSecurityPinServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideRemoveSecurityPinServiceFactory.create(
                builder.appModule, provideRetrofitProvider, providePhonePayLocalStorageProvider));

    this.removePasswordPresenterMembersInjector =
        RemovePasswordPresenter_MembersInjector.create(
            providePhonePayLocalStorageProvider, provideRemoveSecurityPinServiceProvider);

    // Not wrapped in DoubleCheck; the module just returns the view it was constructed with.
    this.RemovePasswordContractViewProvider =
        RemovePasswordPresenterModule_RemovePasswordContractViewFactory.create(
            builder.removePasswordPresenterModule);

    // Unscoped, so each get() builds a fresh presenter and runs its members injector again; the
    // activity injector calls it once per inject.
    this.removePasswordPresenterProvider =
        RemovePasswordPresenter_Factory.create(
            removePasswordPresenterMembersInjector, RemovePasswordContractViewProvider);

    this.removePasswordActivityMembersInjector =
        RemovePasswordActivity_MembersInjector.create(
            providePhonePayLocalStorageProvider, removePasswordPresenterProvider);
  }

  /**
   * Sets the activity's storage and presenter fields, so it must run before the activity uses its
   * presenter.
   */
  @Override
  public void inject(RemovePasswordActivity activity) {
    removePasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule appModule;

    private RemovePasswordPresenterModule removePasswordPresenterModule;

    private Builder() {
    }

    /**
     * Both modules must be set. A missing one throws IllegalStateException naming that module's
     * class, before any provider is created.
     */
    public RemovePasswordComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (removePasswordPresenterModule == null) {
        throw new IllegalStateException(RemovePasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRemovePasswordComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so build() sees null only when the setter
     * was never called.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder removePasswordPresenterModule(RemovePasswordPresenterModule removePasswordPresenterModule) {
      this.removePasswordPresenterModule = Preconditions.checkNotNull(removePasswordPresenterModule);
      return this;
    }
  }
}
