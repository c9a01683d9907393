/*
 * Builds the object graph for the phone-number dialog. initialize turns each AppModule binding
 * into a provider chained from the ones before it, ending in an injector that fills a
 * PickPhoneNumberDialog with local storage and a presenter. Most bindings are wrapped in
 * DoubleCheck, so each is created once and reused for the life of the component, while the view
 * and presenter providers are not wrapped. Callers obtain a component only through Builder, which
 * insists on both modules, and then call inject on a dialog.
 */
package com.brivono.android.ui.home.service.dialog;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideInvitePeopleServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.InvitePeopleService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerPickPhoneNumberComponent implements PickPhoneNumberComponent {
  private Provider<Context> context;
  private Provider<PhonePayLocalStorage> localStorage;
  private Provider<Gson> gson;
  private Provider<Cache> httpCache;
  private Provider<TokenAuthenticator> tokenAuthenticator;
  private Provider<OkHttpClient> okHttpClient;
  private Provider<Retrofit> retrofit;
  private Provider<InvitePeopleService> invitePeopleService;
  private MembersInjector<PickPhoneNumberPresenter> pickPhoneNumberPresenterInjector;
  private Provider<PickPhoneNumberContract.View> viewProvider;
  private Provider<PickPhoneNumberPresenter> presenterProvider;
  private MembersInjector<PickPhoneNumberDialog> dialogInjector;

  private DaggerPickPhoneNumberComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters, because every later factory receives provider fields assigned above it;
    // moving a line up would pass a still-null field into its factory.
    this.context = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorage =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, context));

    this.gson = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCache =
        DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    // The token authenticator is built on the same memoized local storage that the invite service
    // and dialog injector also receive.
    this.tokenAuthenticator =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, localStorage));

    // The HTTP client combines the cache and the authenticator, and Retrofit then combines that
    // client with Gson.
    this.okHttpClient =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCache, tokenAuthenticator));

    this.retrofit =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(builder.appModule, gson, okHttpClient));

    this.invitePeopleService =
        DoubleCheck.provider(
            AppModule_ProvideInvitePeopleServiceFactory.create(
                builder.appModule, retrofit, localStorage));

    this.pickPhoneNumberPresenterInjector =
        PickPhoneNumberPresenter_MembersInjector.create(invitePeopleService, localStorage);

    // The view comes from the module passed to the builder, and this provider is not memoized.
    this.viewProvider =
        PickPhoneNumberPresenterModule_ProvidePickPhoneNumberContractViewFactory.create(
            builder.pickPhoneNumberPresenterModule);

    // Unscoped, so each get builds a new presenter: it is constructed with the view and then
    // field-injected through the presenter injector above.
    this.presenterProvider =
        PickPhoneNumberPresenter_Factory.create(pickPhoneNumberPresenterInjector, viewProvider);

    this.dialogInjector =
        PickPhoneNumberDialog_MembersInjector.create(localStorage, presenterProvider);
  }

  @Override
  public void inject(PickPhoneNumberDialog dialog) {
    // All work is delegated to the dialog injector built in initialize.
    dialogInjector.injectMembers(dialog);
  }

  public static final class Builder {
    private PickPhoneNumberPresenterModule pickPhoneNumberPresenterModule;

    private AppModule appModule;

    private Builder() {}

    public PickPhoneNumberComponent build() {
      // Both modules are required, and a missing one fails here with IllegalStateException naming
      // that module rather than later during injection.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (pickPhoneNumberPresenterModule == null) {
        throw new IllegalStateException(
            PickPhoneNumberPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPickPhoneNumberComponent(this);
    }

    public Builder pickPhoneNumberPresenterModule(
        PickPhoneNumberPresenterModule pickPhoneNumberPresenterModule) {
      // Null is rejected immediately by checkNotNull instead of at build time.
      this.pickPhoneNumberPresenterModule =
          Preconditions.checkNotNull(pickPhoneNumberPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
