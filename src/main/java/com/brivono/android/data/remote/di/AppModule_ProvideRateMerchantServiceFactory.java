/*
 * Creates a RateMerchantService for Dagger: get() takes a Retrofit and a PhonePayLocalStorage from
 * their Providers and passes them to AppModule.provideRateMerchantService. Nothing is built at
 * construction; the constructor and create() merely keep the module and providers.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.RateMerchantService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideRateMerchantServiceFactory implements Factory<RateMerchantService> {
    private final AppModule module;
    /**
     * Kept as a Provider so Retrofit is looked up lazily, once per get(), instead of being fixed
     * when this factory is built.
     */
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public AppModule_ProvideRateMerchantServiceFactory(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public RateMerchantService get() {
        // A null service from the module is rejected by checkNotNull with a NullPointerException
        // and the message below.
        return Preconditions.checkNotNull(
                module.provideRateMerchantService(retrofitProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<RateMerchantService> create(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        return new AppModule_ProvideRateMerchantServiceFactory(module, retrofitProvider, localStorageProvider);
    }
}
