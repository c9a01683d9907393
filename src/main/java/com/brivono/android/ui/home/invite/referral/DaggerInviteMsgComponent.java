/*
 * Wires the objects the invite-message dialog needs. The builder collects an AppModule and an
 * InviteMsgPresenterModule, initialize chains providers from context through storage, HTTP client
 * and Retrofit up to the invite service, and inject hands a dialog to the member injector built on
 * top of them. The network-side providers are wrapped in DoubleCheck, so each yields one cached
 * instance for the life of this component, while the view and presenter providers are not wrapped,
 * so every presenter request builds a new presenter around the module's view.
 */
package com.brivono.android.ui.home.invite.referral;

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

public final class DaggerInviteMsgComponent implements InviteMsgComponent {
  private Provider<Context> contextProvider;

  private Provider<PhonePayLocalStorage> localStorageProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<InvitePeopleService> invitePeopleServiceProvider;

  private MembersInjector<InviteMsgPresenter> inviteMsgPresenterMembersInjector;

  private Provider<InviteMsgContract.View> viewProvider;

  /**
   * Unscoped: each get() constructs a fresh presenter and injects its service and storage, so two
   * dialogs injected through one component would get two presenters.
   */
  private Provider<InviteMsgPresenter> inviteMsgPresenterProvider;

  private MembersInjector<InviteMsgDialog> inviteMsgDialogMembersInjector;

  private DaggerInviteMsgComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields it is given when it is created,
   * so a provider must be assigned before any line that passes it on; moving the Retrofit line
   * above the OkHttp line, for instance, would hand it a null okHttpClientProvider.
   */
  private void initialize(final Builder builder) {

    this.contextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, contextProvider));

    this.gsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.httpCacheProvider =
        DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));

    // The token authenticator and, below, the invite service share the same cached local storage
    // instance that the dialog's injector receives.
    this.tokenAuthenticatorProvider =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, localStorageProvider));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCacheProvider, tokenAuthenticatorProvider));

    this.retrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, gsonProvider, okHttpClientProvider));

    this.invitePeopleServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideInvitePeopleServiceFactory.create(
                builder.appModule, retrofitProvider, localStorageProvider));

    this.inviteMsgPresenterMembersInjector =
        InviteMsgPresenter_MembersInjector.create(invitePeopleServiceProvider, localStorageProvider);

    this.viewProvider =
        InviteMsgPresenterModule_ProvideInviteMsgContractViewFactory.create(
            builder.inviteMsgPresenterModule);

    this.inviteMsgPresenterProvider =
        InviteMsgPresenter_Factory.create(inviteMsgPresenterMembersInjector, viewProvider);

    this.inviteMsgDialogMembersInjector =
        InviteMsgDialog_MembersInjector.create(localStorageProvider, inviteMsgPresenterProvider);
  }

  /**
   * Sets the dialog's storage and presenter; the presenter is created at this point, with the
   * module's view and the cached service and storage.
   */
  @Override
  public void inject(InviteMsgDialog dialog) {
    inviteMsgDialogMembersInjector.injectMembers(dialog);
  }

  public static final class Builder {
    private InviteMsgPresenterModule inviteMsgPresenterModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Both modules are required; a missing one fails with an IllegalStateException naming its
     * class, and the app module is checked first.
     */
    public InviteMsgComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (inviteMsgPresenterModule == null) {
        throw new IllegalStateException(
            InviteMsgPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteMsgComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull with a NullPointerException; calling a setter twice
     * keeps the last module.
     */
    public Builder inviteMsgPresenterModule(InviteMsgPresenterModule inviteMsgPresenterModule) {
      this.inviteMsgPresenterModule = Preconditions.checkNotNull(inviteMsgPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
