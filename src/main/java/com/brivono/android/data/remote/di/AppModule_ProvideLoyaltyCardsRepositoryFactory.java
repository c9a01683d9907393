/*
 * Provides a LoyaltyCardsService to Dagger by calling AppModule.provideLoyaltyCardsRepository with
 * a Retrofit and a PhonePayLocalStorage fetched from two Providers. get() makes that call each
 * time it is asked, while the constructor and create() just keep references.
 */
package com.brivono.android.data.remote.di;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.LoyaltyCardsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class AppModule_ProvideLoyaltyCardsRepositoryFactory implements Factory<LoyaltyCardsService> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<PhonePayLocalStorage> localStorageProvider;

    public AppModule_ProvideLoyaltyCardsRepositoryFactory(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        // With assertions disabled these lines do nothing, so a null collaborator shows up only as
        // a NullPointerException when get() dereferences it.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public LoyaltyCardsService get() {
        // The Retrofit provider is read before the storage provider because Java evaluates
        // arguments left to right. The result must be non-null or checkNotNull throws.
        return Preconditions.checkNotNull(
                module.provideLoyaltyCardsRepository(retrofitProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<LoyaltyCardsService> create(
            AppModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<PhonePayLocalStorage> localStorageProvider
    ) {  
        return new AppModule_ProvideLoyaltyCardsRepositoryFactory(module, retrofitProvider, localStorageProvider);
    }
}
