/*
 * Builds the object graph that fills an EServiceGroupDialog's injected fields from an AppModule
 * and an EServiceGroupPresenterModule. The Builder checks that both modules are present, and the
 * constructor wires a chain of providers in initialize. inject then hands the dialog to a members
 * injector, which pulls a storage object and a new presenter from that chain. Network objects flow
 * in sequence: storage into the authenticator, cache and authenticator into the HTTP client, Gson
 * and client into Retrofit, and Retrofit and storage into the invite service.
 */
package com.brivono.android.ui.home.invite.internet.dialog;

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

public final class DaggerEServiceGroupComponent implements EServiceGroupComponent {
  private Provider<Context> contextProvider;

  private Provider<PhonePayLocalStorage> localStorageProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<InvitePeopleService> invitePeopleServiceProvider;

  private MembersInjector<EServiceGroupPresenter> presenterMembersInjector;

  private Provider<EServiceGroupContract.View> provideEServiceGroupContractViewProvider;

  private Provider<EServiceGroupPresenter> presenterProvider;

  private MembersInjector<EServiceGroupDialog> eServiceGroupDialogMembersInjector;

  /**
   * Only reached through Builder.build, which has already rejected missing modules, so initialize
   * can read both module fields without null checks.
   */
  private DaggerEServiceGroupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it receives, so these assignments cannot be
   * reordered freely; a factory handed a field that is still null would keep null and fail on its
   * first get. The DoubleCheck wrappers memoize, so within one component the context, storage,
   * Gson, cache, authenticator, client, Retrofit and service are each built once and shared. For
   * example, the same storage instance reaches the authenticator, the invite service, the
   * presenter and the dialog.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorageProvider = DoubleCheck.provider(AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, contextProvider));

    this.gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCacheProvider = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    this.tokenAuthenticatorProvider = DoubleCheck.provider(AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, localStorageProvider));

    this.okHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkhttpClientFactory.create(builder.appModule, httpCacheProvider, tokenAuthenticatorProvider));

    this.retrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(builder.appModule, gsonProvider, okHttpClientProvider));

    this.invitePeopleServiceProvider = DoubleCheck.provider(AppModule_ProvideInvitePeopleServiceFactory.create(builder.appModule, retrofitProvider, localStorageProvider));

    // The presenter's field injector receives the shared service and storage; it runs after
    // construction, inside EServiceGroupPresenter_Factory.get.
    this.presenterMembersInjector = EServiceGroupPresenter_MembersInjector.create(invitePeopleServiceProvider, localStorageProvider);

    this.provideEServiceGroupContractViewProvider = EServiceGroupPresenterModule_ProvideEServiceGroupContractViewFactory.create(builder.eServiceGroupPresenterModule);

    // Not wrapped in DoubleCheck, so every get builds a fresh presenter.
    this.presenterProvider = EServiceGroupPresenter_Factory.create(presenterMembersInjector, provideEServiceGroupContractViewProvider);

    this.eServiceGroupDialogMembersInjector =
        EServiceGroupDialog_MembersInjector.create(localStorageProvider, presenterProvider);
  }

  /**
   * Sets the dialog's storage and presenter fields; calling it again on the same dialog assigns a
   * second, newly built presenter.
   */
  @Override
  public void inject(EServiceGroupDialog dialog) {
    eServiceGroupDialogMembersInjector.injectMembers(dialog);
  }

  public static final class Builder {
    private EServiceGroupPresenterModule eServiceGroupPresenterModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Both modules are mandatory: either one left unset raises IllegalStateException naming the
     * missing module's class.
     */
    public EServiceGroupComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (eServiceGroupPresenterModule == null) {
        throw new IllegalStateException(
            EServiceGroupPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEServiceGroupComponent(this);
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull, so build only has to detect a
     * setter that was never called.
     */
    public Builder eServiceGroupPresenterModule(
        EServiceGroupPresenterModule eServiceGroupPresenterModule) {
      this.eServiceGroupPresenterModule = Preconditions.checkNotNull(eServiceGroupPresenterModule);
      return this;
    }

    /**
     * Same null rejection as the presenter module setter; the module is stored and handed to every
     * AppModule factory in initialize.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
