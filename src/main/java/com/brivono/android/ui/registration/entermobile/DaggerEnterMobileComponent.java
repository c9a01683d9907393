/*
 * Builds the object graph for the mobile-number entry screen and injects it into
 * EnterMobileActivity. The Builder requires an AppModule and an EnterMobilePresenterModule.
 * initialize then wires providers in dependency order: context feeds local storage, local storage
 * feeds the token authenticator, the cache and authenticator feed the OkHttp client, and Gson and
 * the client feed Retrofit. Retrofit and local storage feed the device and phone services, which
 * fill the presenter's fields. The presenter module supplies the view, and the activity injector
 * receives local storage and a presenter.
 */
package com.brivono.android.ui.registration.entermobile;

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
import com.brivono.android.data.remote.di.AppModule_ProvideRegisterDeviceRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRegisterPhoneRepositoryFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.RegisterDeviceService;
import com.brivono.android.data.remote.retrofit.RegisterPhoneService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerEnterMobileComponent implements EnterMobileComponent {
  private Provider<Context> contextProvider;

  private Provider<PhonePayLocalStorage> phonePayLocalStorageProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<OkHttpClient> okhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RegisterDeviceService> provideRegisterDeviceRepositoryProvider;

  private Provider<RegisterPhoneService> provideRegisterPhoneRepositoryProvider;

  private MembersInjector<EnterMobilePresenter> enterMobilePresenterMembersInjector;

  private Provider<EnterMobileContract.View> provideEnterMobileContractViewProvider;

  private Provider<EnterMobilePresenter> enterMobilePresenterProvider;

  private MembersInjector<EnterMobileActivity> enterMobileActivityMembersInjector;

  /**
   * Private, so only Builder.build reaches it, and only after both modules have been checked.
   */
  private DaggerEnterMobileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider keeps the first value it gets. The context, and every binding wrapped
    // this way, is created once per component instance and shared by all later get calls. A
    // component built in another injectDependencies call gets its own copies.
    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Each factory takes the provider fields it depends on at create time, so the order of these
    // assignments matters: a field used before it is assigned would be passed along as null.
    this.phonePayLocalStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(
                builder.appModule, contextProvider));

    this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCacheProvider =
        DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    this.tokenAuthenticatorProvider =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(
                builder.appModule, phonePayLocalStorageProvider));

    // The client is built from the cache and the token authenticator, and the device and phone
    // services below share the single Retrofit built on it.
    this.okhttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCacheProvider, tokenAuthenticatorProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, gsonProvider, okhttpClientProvider));

    this.provideRegisterDeviceRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideRegisterDeviceRepositoryFactory.create(
                builder.appModule, provideRetrofitProvider, phonePayLocalStorageProvider));

    this.provideRegisterPhoneRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideRegisterPhoneRepositoryFactory.create(
                builder.appModule, provideRetrofitProvider, phonePayLocalStorageProvider));

    // Not wrapped in DoubleCheck; it only keeps the three provider references and reads them when
    // a presenter is injected.
    this.enterMobilePresenterMembersInjector =
        EnterMobilePresenter_MembersInjector.create(
            phonePayLocalStorageProvider,
            provideRegisterDeviceRepositoryProvider,
            provideRegisterPhoneRepositoryProvider);

    // Not cached; each get asks the module again, which returns the same view it was built with.
    this.provideEnterMobileContractViewProvider =
        EnterMobilePresenterModule_ProvideEnterMobileContractViewFactory.create(
            builder.enterMobilePresenterModule);

    // Also not cached, so each get constructs and field-injects a new presenter; the activity
    // injector asks for one per inject call.
    this.enterMobilePresenterProvider =
        EnterMobilePresenter_Factory.create(
            enterMobilePresenterMembersInjector, provideEnterMobileContractViewProvider);

    this.enterMobileActivityMembersInjector =
        EnterMobileActivity_MembersInjector.create(
            phonePayLocalStorageProvider, enterMobilePresenterProvider);
  }

  @Override
  public void inject(EnterMobileActivity activity) {
    // Fills the activity's local storage and presenter fields; this has to happen before the
    // activity touches its presenter.
    enterMobileActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EnterMobilePresenterModule enterMobilePresenterModule;

    private AppModule appModule;

    private Builder() {}

    public EnterMobileComponent build() {
      // A missing module fails with IllegalStateException naming its class; appModule is checked
      // first, so with both missing only AppModule is reported.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (enterMobilePresenterModule == null) {
        throw new IllegalStateException(
            EnterMobilePresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnterMobileComponent(this);
    }

    public Builder enterMobilePresenterModule(EnterMobilePresenterModule enterMobilePresenterModule) {
      // checkNotNull rejects null here with a NullPointerException, so a null module never reaches
      // build.
      this.enterMobilePresenterModule = Preconditions.checkNotNull(enterMobilePresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
