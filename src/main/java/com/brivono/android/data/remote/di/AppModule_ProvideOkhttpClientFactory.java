/*
 * Produces an OkHttpClient for Dagger by feeding an OkHttp Cache and a TokenAuthenticator, each
 * from its own Provider, into AppModule.provideOkhttpClient. Its inputs are a Cache and an
 * authenticator rather than Retrofit and local storage, and create() mirrors the constructor.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.remote.authenticator.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;
    /**
     * Held as Providers so the Cache and authenticator are resolved at get() time rather than when
     * this factory is created.
     */
    private final Provider<Cache> cacheProvider;
    private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

    public AppModule_ProvideOkhttpClientFactory(
            AppModule module,
            Provider<Cache> cacheProvider,
            Provider<TokenAuthenticator> tokenAuthenticatorProvider
    ) {  
        assert module != null;
        this.module = module;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert tokenAuthenticatorProvider != null;
        this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Every call asks both providers again and rebuilds through the module; a null client
        // raises a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideOkhttpClient(cacheProvider.get(), tokenAuthenticatorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<OkHttpClient> create(
            AppModule module,
            Provider<Cache> cacheProvider,
            Provider<TokenAuthenticator> tokenAuthenticatorProvider
    ) {  
        return new AppModule_ProvideOkhttpClientFactory(module, cacheProvider, tokenAuthenticatorProvider);
    }
}
