/*
 * Wires the invite tab's object graph. The builder collects an AppModule and an
 * InviteTabPresenterModule, initialize chains their factories into providers, and inject hands the
 * fragment injector its dependencies. The app-level objects (context, local storage, Gson, HTTP
 * cache, token authenticator, OkHttp client, Retrofit and the two services) are each wrapped in
 * DoubleCheck. That means each is built once per component on first use and then shared. The view
 * and presenter providers are not wrapped, so nothing here caches what they return.
 */
package com.brivono.android.ui.home.invite;

import android.content.Context;

import com.google.gson.Gson;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.authenticator.TokenAuthenticator;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGetReferralServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideGsonFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideHttpCacheFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideOkhttpClientFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideRetrofitFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideSyncContactServiceFactory;
import com.brivono.android.data.remote.di.AppModule_ProvideTokenAuthenticatorFactory;
import com.brivono.android.data.remote.retrofit.GetReferralService;
import com.brivono.android.data.remote.retrofit.SyncContactService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class DaggerInviteTabComponent implements InviteTabComponent {
  private Provider<Context> context;
  
  private Provider<PhonePayLocalStorage> localStorage;
  
  private Provider<Gson> gson;
  
  private Provider<Cache> httpCache;
  
  private Provider<TokenAuthenticator> tokenAuthenticator;
  
  private Provider<OkHttpClient> okHttpClient;
  
  private Provider<Retrofit> retrofit;
  
  private Provider<SyncContactService> syncContactService;
  
  private Provider<GetReferralService> getReferralService;
  
  private MembersInjector<InviteTabPresenter> inviteTabPresenterMembersInjector;
  
  private Provider<InviteTabContract.View> inviteTabView;
  
  private Provider<InviteTabPresenter> inviteTabPresenter;
  
  private MembersInjector<InviteTabFragment> inviteTabFragmentMembersInjector;
  
  private DaggerInviteTabComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Each provider is created only after the providers passed into it. For example, okHttpClient
   * needs httpCache and tokenAuthenticator, and retrofit then needs gson and okHttpClient.
   * Reordering these steps would hand a still-null field to a factory.
   */
  private void initialize(final Builder builder) {
  
    this.context =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
  
    this.localStorage =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(builder.appModule, context));
  
    this.gson = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
  
    this.httpCache = DoubleCheck.provider(AppModule_ProvideHttpCacheFactory.create(builder.appModule));
  
    this.tokenAuthenticator =
        DoubleCheck.provider(
            AppModule_ProvideTokenAuthenticatorFactory.create(builder.appModule, localStorage));
  
    this.okHttpClient =
        DoubleCheck.provider(
            AppModule_ProvideOkhttpClientFactory.create(
                builder.appModule, httpCache, tokenAuthenticator));
  
    this.retrofit =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(builder.appModule, gson, okHttpClient));
  
    this.syncContactService =
        DoubleCheck.provider(
            AppModule_ProvideSyncContactServiceFactory.create(
                builder.appModule, retrofit, localStorage));
  
    this.getReferralService =
        DoubleCheck.provider(
            AppModule_ProvideGetReferralServiceFactory.create(
                builder.appModule, retrofit, localStorage));
  
    // The presenter's field injection uses the same DoubleCheck-wrapped local storage as the
    // fragment injector below, so both receive one PhonePayLocalStorage instance from this
    // component.
    this.inviteTabPresenterMembersInjector =
        InviteTabPresenter_MembersInjector.create(
            localStorage, syncContactService, getReferralService);
  
    this.inviteTabView =
        InviteTabPresenterModule_ProvideInviteTabContractViewFactory.create(
            builder.inviteTabPresenterModule);
  
    // The presenter factory receives both the members injector built above and the view provider
    // taken from InviteTabPresenterModule.
    this.inviteTabPresenter =
        InviteTabPresenter_Factory.create(inviteTabPresenterMembersInjector, inviteTabView);
  
    this.inviteTabFragmentMembersInjector =
        InviteTabFragment_MembersInjector.create(localStorage, inviteTabPresenter);
  }
  
  @Override
  public void inject(InviteTabFragment inviteTabFragment) {
    // Fills the fragment's local storage and presenter fields; the presenter provider is asked
    // again on every call, so this component does not reuse a presenter across injections.
    inviteTabFragmentMembersInjector.injectMembers(inviteTabFragment);
  }
  
  public static final class Builder {
    private InviteTabPresenterModule inviteTabPresenterModule;
    
    private AppModule appModule;
    
    private Builder() {      
    }
    
    /**
     * Both modules are required; a missing one fails here with an IllegalStateException naming its
     * class, rather than later during injection.
     */
    public InviteTabComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (inviteTabPresenterModule == null) {
        throw new IllegalStateException(
            InviteTabPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteTabComponent(this);
    }
    
    public Builder inviteTabPresenterModule(
        InviteTabPresenterModule inviteTabPresenterModule) {
      // Preconditions.checkNotNull rejects a null module immediately with a NullPointerException,
      // so build() only ever sees null for a setter that was never called.
      this.inviteTabPresenterModule = Preconditions.checkNotNull(inviteTabPresenterModule);
      return this;
    }
    
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
